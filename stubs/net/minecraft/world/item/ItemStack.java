// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private Component name;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean m_41619_() { return item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public int getMaxStackSize() { return item.maxStackSize; }
    public boolean m_41782_() { return !m_41619_() && tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    /**
     * The name is kept in a field, not in the tag as in Minecraft, so merge ignores it.
     */
    public ItemStack m_41714_(Component name) { this.name = name; return this; }
    public Component getHoverName() { return name != null ? name : item.m_7626_(this); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : (CompoundTag) tag.clone();
        copy.name = name;
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        part.m_41764_(amount);
        m_41774_(amount);
        return part;
    }

    public boolean merge(ItemStack other) {
        int n = Math.min(getMaxStackSize() - count, other.m_41613_());
        if (m_41619_() || item != other.item || !Objects.equals(tag, other.tag) || n <= 0) return false;
        count += n;
        other.m_41774_(n);
        return true;
    }

    public String toString() { return m_41619_() ? "empty" : m_41613_() + " " + getHoverName().getString(); }
}
