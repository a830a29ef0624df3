// Stand-in for Minecraft's Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final Player f_91074_;
    public final MultiPlayerGameMode f_91072_;
    public AbstractContainerScreen<?> screen;

    public Minecraft(Player player, MultiPlayerGameMode gameMode) { f_91074_ = player; f_91072_ = gameMode; instance = this; }

    public static Minecraft getInstance() { return instance; }

    /**
     * Screens always get a fixed 320 by 240, not the window's scaled size.
     */
    public void setScreen(AbstractContainerScreen<?> screen) { if ((this.screen = screen) != null) screen.init(this, 320, 240); }
}
