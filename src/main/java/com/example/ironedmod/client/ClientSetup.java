/*
 * Only on the client, this hooks mod-bus client setup to pass the ironed anvil menu type and the
 * IronedAnvilScreen constructor to MenuScreens.
 */
package com.example.ironedmod.client;

import com.example.ironedmod.IronedMod;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Binds the ironing menu to its screen on the client.
 */
@Mod.EventBusSubscriber(modid = IronedMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the call to the main thread, not the parallel setup thread this
        // handler may run on.
        event.enqueueWork(() -> MenuScreens.m_96206_(IronedMod.IRONED_ANVIL_MENU.get(), IronedAnvilScreen::new));
    }
}
