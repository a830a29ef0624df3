// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastContainerId;

    /**
     * Builds the client menu and screen in the same process, where Forge sends the client an
     * open-screen packet instead.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.containerMenu != null) player.containerMenu.m_6877_(player);
        AbstractContainerMenu menu = provider.createMenu(++lastContainerId, player.inventory, player);
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.writeBlockPos(pos);
        Minecraft minecraft = Minecraft.getInstance();
        Player client = minecraft.f_91074_;
        client.containerMenu = menu.remote = menu.type.create(menu.f_38840_, client.inventory, data);
        menu.m_38946_();
        minecraft.setScreen(MenuScreens.create(menu.type, client.containerMenu, client.inventory, provider.getDisplayName()));
    }
}
