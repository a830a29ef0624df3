// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final int maxStackSize;

    /**
     * Ignores properties: stack size is always 64, unlike Minecraft.
     */
    public Item(Properties properties) { this(64); }

    protected Item(int maxStackSize) { this.maxStackSize = maxStackSize; }

    public String getDescriptionId() { return "item." + ForgeRegistries.getKey(ForgeRegistries.ITEMS, this).replace(':', '.'); }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

    public static class Properties {
    }
}
