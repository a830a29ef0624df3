// Stand-in for Minecraft's Screen and AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected Minecraft f_96541_;
    protected final Font f_96547_ = new Font();
    protected final Component f_96539_;
    protected final Component f_169604_ = Component.m_237113_("Inventory");
    protected final T f_97732_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_, f_97729_, f_97730_, f_97731_, f_97735_, f_97736_;
    public int width, height;
    public final List<Button> widgets = new ArrayList<>();

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { f_97732_ = menu; f_96539_ = title; }

    public Component getTitle() { return f_96539_; }

    public void init(Minecraft minecraft, int width, int height) { f_96541_ = minecraft; this.width = width; this.height = height; widgets.clear(); m_7856_(); }

    protected void m_7856_() { f_97735_ = (width - f_97726_) / 2; f_97736_ = (height - f_97727_) / 2; }

    protected <W extends Button> W m_142416_(W widget) { widgets.add(widget); return widget; }

    public void tick() { m_181908_(); }

    protected void m_181908_() {}

    protected abstract void m_7286_(GuiGraphics gg, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {}

    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        m_7286_(gg, partialTick, mouseX, mouseY);
        widgets.forEach(w -> w.render(gg));
        gg.translate(f_97735_, f_97736_);
        // Each filled slot is drawn as the first two letters of its item's name plus its count,
        // unlike Minecraft, which renders item icons.
        for (Slot slot : f_97732_.f_38839_)
            if (slot.m_6657_()) gg.m_280056_(f_96547_, slot.m_7993_().getHoverName().getString().substring(0, 2) + slot.m_7993_().m_41613_(), slot.f_40220_, slot.f_40221_ + 4, 0xFFFFFF, false);
        m_280003_(gg, mouseX, mouseY);
        gg.translate(-f_97735_, -f_97736_);
    }

    public void m_280273_(GuiGraphics gg) { gg.m_280509_(0, 0, width, height, 0xFF202020); }

    protected void m_280072_(GuiGraphics gg, int mouseX, int mouseY) {}
}
