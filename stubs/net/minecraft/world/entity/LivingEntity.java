// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public float health = 20;
    public boolean fallFlying;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    // Feet, legs, chest, head.
    public final ItemStack[] armor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};

    public boolean m_7292_(MobEffectInstance effect) {
        effects.removeIf(e -> e.effect().equals(effect.effect()));
        return effects.add(effect);
    }

    /**
     * Always empty here, unlike Minecraft, which returns the held item.
     */
    public ItemStack m_21205_() { return ItemStack.f_41583_; }
    public Iterable<ItemStack> m_6168_() { return Arrays.asList(armor); }
    public boolean m_21255_() { return fallFlying; }
    public boolean m_6084_() { return health > 0; }
}
