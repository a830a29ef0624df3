// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int selected;

    /**
     * Only 36 slots; Minecraft's also holds armor and offhand.
     */
    public Inventory(Player player) { super(36); f_35978_ = player; }

    public void add(ItemStack stack) {
        for (int i = 0; i < 36; i++) m_8020_(i).merge(stack);
        for (int i = 0; i < 36 && !stack.m_41619_(); i++)
            if (m_8020_(i).m_41619_()) m_6836_(i, stack.split(Math.min(stack.getMaxStackSize(), stack.m_41613_())));
    }
}
