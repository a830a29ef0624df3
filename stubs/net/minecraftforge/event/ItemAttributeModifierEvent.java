// Stand-in for Forge's ItemAttributeModifierEvent.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final EquipmentSlot slot;
    public final List<Map.Entry<Attribute, AttributeModifier>> modifiers = new ArrayList<>();

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slot) { this.stack = stack; this.slot = slot; }

    public ItemStack getItemStack() { return stack; }
    public EquipmentSlot getSlotType() { return slot; }
    /**
     * Keeps duplicate pairs, unlike Forge's multimap, which ignores an identical repeat.
     */
    public void addModifier(Attribute attribute, AttributeModifier modifier) { modifiers.add(Map.entry(attribute, modifier)); }
}
