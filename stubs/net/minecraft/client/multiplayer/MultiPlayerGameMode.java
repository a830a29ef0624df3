// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final ServerPlayer serverPlayer;

    public MultiPlayerGameMode(ServerPlayer serverPlayer) { this.serverPlayer = serverPlayer; }

    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        // Minecraft sends a packet; this stub runs the click directly.
        if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(serverPlayer) && menu.m_6366_(serverPlayer, buttonId)) menu.m_38946_();
    }
}
