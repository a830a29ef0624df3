/*
 * Defines the named modifiers that can mark an item, each with a display label, a chat color and
 * the kind of gear it targets. isIronable filters stacks by item class, and isApplicable pairs a
 * stack with a modifier by matching that class to the target type. addModifiers hands attribute
 * modifiers for one equipment slot to a consumer the caller supplies. Every modifier for a slot
 * shares one UUID derived from that slot, and six of the eleven constants add an attribute
 * modifier.
 */
package com.example.ironedmod.ironed;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public enum IronedRarity {
    HASTEFUL("Hasteful", ChatFormatting.YELLOW, Type.TOOL),
    BOUNTIFUL("Bountiful", ChatFormatting.GOLD, Type.TOOL),
    BLEEDER("Bleeder", ChatFormatting.RED, Type.WEAPON),
    HEALTHIER("Healthier", ChatFormatting.GREEN, Type.ARMOR),
    FORGED("Forged", ChatFormatting.BLUE, Type.ARMOR),
    LETHAL("Lethal", ChatFormatting.DARK_RED, Type.WEAPON),
    SLUGGISH("Sluggish", ChatFormatting.AQUA, Type.WEAPON),
    DULL("Dull", ChatFormatting.GRAY, Type.WEAPON),
    HEAVY("Heavy", ChatFormatting.DARK_GRAY, Type.ARMOR),
    STATIC_CHARGE("Static Charge", ChatFormatting.LIGHT_PURPLE, Type.ARMOR),
    REFLECTIVE("Reflective", ChatFormatting.WHITE, Type.ARMOR);

    /**
     * isApplicable matches these against item classes: DiggerItem pairs with TOOL, SwordItem with
     * WEAPON, and ArmorItem with ARMOR.
     */
    public enum Type {
        TOOL, WEAPON, ARMOR
    }

    private final String displayName;
    private final ChatFormatting color;
    private final Type targetType;

    IronedRarity(String displayName, ChatFormatting color, Type targetType) {
        this.displayName = displayName;
        this.color = color;
        this.targetType = targetType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ChatFormatting getColor() {
        return color;
    }

    public Type getTargetType() {
        return targetType;
    }

    /**
     * Returns false as soon as m_41619_ is true; otherwise any item class other than the three
     * checked gives false.
     */
    public static boolean isIronable(ItemStack stack) {
        if (stack.m_41619_())
            return false;
        return stack.m_41720_() instanceof DiggerItem || stack.m_41720_() instanceof SwordItem
                || stack.m_41720_() instanceof ArmorItem;
    }

    /**
     * Tests each item class in turn and is true only when the rarity's target type matches, e.g. a
     * SwordItem with LETHAL (WEAPON) gives true but with FORGED (ARMOR) gives false.
     */
    public static boolean isApplicable(ItemStack stack, IronedRarity rarity) {
        if (stack.m_41720_() instanceof DiggerItem && rarity.targetType == Type.TOOL)
            return true;
        if (stack.m_41720_() instanceof SwordItem && rarity.targetType == Type.WEAPON)
            return true;
        if (stack.m_41720_() instanceof ArmorItem && rarity.targetType == Type.ARMOR)
            return true;
        return false;
    }

    // Deterministic per-slot UUID so the modifier can be found and replaced later
    public static UUID getModifierUUID(EquipmentSlot slot) {
        // Name-based UUID over the fixed prefix plus the slot's m_20751_ value, so repeated calls
        // for one slot give equal IDs.
        return UUID.nameUUIDFromBytes(("ironedmod:ironed_modifier:" + slot.m_20751_()).getBytes());
    }

    /**
     * Passes at most one attribute and modifier pair to the consumer, and the constant decides
     * which.
     */
    public void addModifiers(EquipmentSlot slot, BiConsumer<Attribute, AttributeModifier> consumer) {
        UUID id = getModifierUUID(slot);

        switch (this) {
            case LETHAL:
                // ADDITION adds the amount directly, so LETHAL's +2.0 and DULL's -2.0 on the same
                // attribute cancel out.
                consumer.accept(Attributes.f_22281_,
                        new AttributeModifier(id, "Ironed Damage", 2.0, AttributeModifier.Operation.ADDITION));
                break;
            case DULL:
                consumer.accept(Attributes.f_22281_,
                        new AttributeModifier(id, "Ironed Damage", -2.0, AttributeModifier.Operation.ADDITION));
                break;
            case SLUGGISH:
                consumer.accept(Attributes.f_22283_,
                        new AttributeModifier(id, "Ironed Speed", 0.4, AttributeModifier.Operation.ADDITION));
                break;
            case HEALTHIER:
                consumer.accept(Attributes.f_22276_,
                        new AttributeModifier(id, "Ironed Health", 4.0, AttributeModifier.Operation.ADDITION));
                break;
            case FORGED:
                consumer.accept(Attributes.f_22284_,
                        new AttributeModifier(id, "Ironed Armor", 2.0, AttributeModifier.Operation.ADDITION));
                break;
            case HEAVY:
                // MULTIPLY_BASE adds base times amount, so a base of 0.1 gains -0.01 and becomes
                // 0.09.
                consumer.accept(Attributes.f_22279_,
                        new AttributeModifier(id, "Ironed Heavy", -0.1, AttributeModifier.Operation.MULTIPLY_BASE));
                break;
            // HASTEFUL, BOUNTIFUL, BLEEDER, STATIC_CHARGE and REFLECTIVE land here and pass
            // nothing to the consumer.
            default:
                break;
        }
    }
}
