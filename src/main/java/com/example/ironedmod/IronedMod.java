/*
 * Registers the ironed anvil block, its block item and its menu type through three deferred
 * registers, and attaches them to the mod event bus when the mod is constructed. It also lists the
 * item in two creative tabs. The menu type's factory rebuilds the menu on the receiving side from
 * a block position carried in the open request, which IronedAnvilBlock supplies when it opens the
 * screen.
 */
package com.example.ironedmod;

import com.example.ironedmod.block.IronedAnvilBlock;
import com.example.ironedmod.container.IronedAnvilMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(IronedMod.MODID)
public class IronedMod {
    public static final String MODID = "ironedmod";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);

    // Container menu, built from the block position sent with the open request
    public static final RegistryObject<MenuType<IronedAnvilMenu>> IRONED_ANVIL_MENU = MENUS.register("ironed_anvil",
            () -> IForgeMenuType.create((windowId, playerInventory, data) -> {
                // Reads the position written by NetworkHooks.openScreen in IronedAnvilBlock, so
                // the menu built here is tied to the same block as the one built there.
                BlockPos pos = data.m_130135_();
                return new IronedAnvilMenu(windowId, playerInventory, ContainerLevelAccess.m_39289_(playerInventory.f_35978_.m_9236_(), pos));
            }));

    public static final RegistryObject<Block> IRONED_ANVIL = BLOCKS.register("ironed_anvil",
            () -> new IronedAnvilBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));

    /**
     * IRONED_ANVIL.get() stays inside the supplier so it runs at item registration, after Forge
     * has filled the block registry; called at class load it would find no block yet.
     */
    public static final RegistryObject<Item> IRONED_ANVIL_ITEM = ITEMS.register("ironed_anvil",
            () -> new BlockItem(IRONED_ANVIL.get(), new Item.Properties()));

    public IronedMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register must be attached to the mod bus here, or its entries are never added to
        // the game registries.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        MENUS.register(modEventBus);

        modEventBus.addListener(IronedMod::addCreative);
    }

    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only these two tab keys get the item; every other tab event passes through unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256791_ || event.getTabKey() == CreativeModeTabs.f_256788_) {
            event.accept(IRONED_ANVIL_ITEM);
        }
    }
}
