/*
 * Draws the ironed anvil container from filled rectangles rather than a texture, lays out its
 * labels and the XP cost, and adds a roll button that asks the menu to roll. Each tick it
 * recomputes canAffordRoll from the menu's canIron, so the cost label's colour follows the local
 * player's current inputs and level.
 */
package com.example.ironedmod.client;

import com.example.ironedmod.container.IronedAnvilMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class IronedAnvilScreen extends AbstractContainerScreen<IronedAnvilMenu> {
    private Button rollButton;
    private boolean canAffordRoll;

    public IronedAnvilScreen(IronedAnvilMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = 72;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The button sends ROLL_BUTTON_ID with this menu's f_38840_ through f_91072_, and the
        // menu's m_6366_ does the real check and roll; it spans x 51 to 97, just below the slot
        // row at y 35.
        this.rollButton = this.m_142416_(Button.m_253074_(
                Component.m_237115_("gui.ironedmod.roll"),
                b -> {
                    if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
                        this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, IronedAnvilMenu.ROLL_BUTTON_ID);
                    }
                })
                .m_252987_(this.f_97735_ + 51, this.f_97736_ + 53, 46, 16)
                .m_253136_());
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.canAffordRoll = this.f_97732_.canIron(this.f_96541_.f_91074_);
        }
        if (this.rollButton != null) {
            // The button is enabled on every call whatever canAffordRoll says, so a press always
            // reaches the menu, where performIron refuses and shows the requirements message if
            // canIron fails.
            this.rollButton.f_93623_ = true;
        }
    }

    @Override
    protected void m_7286_(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        // Two overlapping rectangles leave a one-pixel border around the f_97726_ by f_97727_
        // area, then one-pixel strips on the top/left and bottom/right edges draw the bevel.
        gg.m_280509_(x - 1, y - 1, x + this.f_97726_ + 1, y + this.f_97727_ + 1, 0xFF000000);
        gg.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFFC6C6C6);
        gg.m_280509_(x, y, x + this.f_97726_, y + 1, 0xFFFFFFFF);
        gg.m_280509_(x, y, x + 1, y + this.f_97727_, 0xFFFFFFFF);
        gg.m_280509_(x, y + this.f_97727_ - 1, x + this.f_97726_, y + this.f_97727_, 0xFF555555);
        gg.m_280509_(x + this.f_97726_ - 1, y, x + this.f_97726_, y + this.f_97727_, 0xFF555555);

        for (var slot : this.f_97732_.f_38839_) {
            // Each frame starts one pixel up and left of the slot's offset, so drawSlot's 16-pixel
            // inner fill lines up with the offset itself.
            drawSlot(gg, x + slot.f_40220_ - 1, y + slot.f_40221_ - 1);
        }

        // The glyphs sit in the gaps between slot columns: 41 lies after slot 0 (20 plus 18), 75
        // after slot 1 (54 plus 18), and 116 between slot 2's right edge at 106 and the result at
        // 140.
        gg.m_280056_(this.f_96547_, "+", x + 41, y + 39, 0x404040, false);
        gg.m_280056_(this.f_96547_, "+", x + 75, y + 39, 0x404040, false);
        gg.m_280056_(this.f_96547_, ">", x + 116, y + 39, 0x404040, false);
    }

    private static void drawSlot(GuiGraphics gg, int x, int y) {
        gg.m_280509_(x, y, x + 18, y + 18, 0xFF8B8B8B);
        gg.m_280509_(x, y, x + 18, y + 1, 0xFF373737);
        gg.m_280509_(x, y, x + 1, y + 18, 0xFF373737);
        gg.m_280509_(x, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        gg.m_280509_(x + 17, y, x + 18, y + 18, 0xFFFFFFFF);
        gg.m_280509_(x + 1, y + 1, x + 17, y + 17, 0xFF8B8B8B);
    }

    @Override
    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {
        gg.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
        gg.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);

        // The cost string takes XP_LEVEL_COST as its argument and is coloured by the canAffordRoll
        // value from the latest tick.
        int xpColor = this.canAffordRoll ? 0x409040 : 0x904040;
        gg.m_280614_(this.f_96547_, Component.m_237110_("gui.ironedmod.xp_cost", IronedAnvilMenu.XP_LEVEL_COST),
                102, 56, xpColor, false);
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // m_280273_ comes first and m_280072_ last, so the super call's drawing lands between
        // them.
        this.m_280273_(gg);
        super.m_88315_(gg, mouseX, mouseY, partialTick);
        this.m_280072_(gg, mouseX, mouseY);
    }
}
