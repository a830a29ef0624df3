// Stand-in for Minecraft's Button, which is its own Builder here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public boolean f_93623_ = true;
    public final Component message;
    private final OnPress onPress;
    private int x, y, width, height;

    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }
    public Button m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
    public Button m_253136_() { return this; }

    public void press() { if (f_93623_) onPress.onPress(this); }

    public void render(GuiGraphics gg) {
        gg.m_280509_(x, y, x + width, y + height, 0xFF6F6F6F);
        // The text stays white even when the button is inactive, unlike Minecraft, which greys it
        // out.
        gg.m_280614_(null, message, x + 4, y + (height - 8) / 2, 0xFFFFFF, false);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
