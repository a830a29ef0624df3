/*
 * An anvil subclass whose interaction opens IronedAnvilMenu instead. The opening is done only in
 * the server branch, and the block position is sent along so the receiving side can rebuild the
 * menu for that block.
 */
package com.example.ironedmod.block;

import com.example.ironedmod.container.IronedAnvilMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class IronedAnvilBlock extends AnvilBlock {
    public static final Component TITLE = Component.m_237115_("container.ironedmod.ironed_anvil");

    public IronedAnvilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Nothing opens unless level.m_5776_() is false and the player is a ServerPlayer, which
        // NetworkHooks.openScreen requires.
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
            // This menu gets a ContainerLevelAccess for this level and pos, which the menu's
            // m_6875_ and m_6877_ use later.
            MenuProvider containerProvider = new SimpleMenuProvider(
                    (id, inventory, p) -> new IronedAnvilMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos)),
                    TITLE
            );
            NetworkHooks.openScreen(serverPlayer, containerProvider, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
