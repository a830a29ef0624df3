// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;
    private int offsetX, offsetY;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width * 2, height * 2, BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        g.scale(2, 2);
        g.setFont(g.getFont().deriveFont(8f));
    }

    public void translate(int x, int y) { offsetX += x; offsetY += y; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        // A fill with x2 below x1 or y2 below y1 draws nothing here. Minecraft swaps the corners.
        g.fillRect(x1 + offsetX, y1 + offsetY, x2 - x1, y2 - y1);
    }

    public int m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) {
        texts.add(String.format("%s #%06X", text, rgb));
        g.setColor(new Color(rgb));
        g.drawString(text, x + offsetX, y + offsetY + 7);
        return x + g.getFontMetrics().stringWidth(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int rgb, boolean shadow) { return m_280056_(font, text.getString(), x, y, rgb, shadow); }
}
