// Stand-in for Minecraft's Font (GuiGraphics draws with an AWT font).
package net.minecraft.client.gui;

public class Font {
}
