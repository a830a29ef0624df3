// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * The damage type is a plain string here, not a registry holder as in Minecraft.
 */
public record DamageSource(String type, Entity attacker) {
    public Entity m_7639_() { return attacker; }
    public boolean m_276093_(String type) { return this.type.equals(type); }
}
