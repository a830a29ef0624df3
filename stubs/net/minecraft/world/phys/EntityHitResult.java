// Stand-in for Minecraft's EntityHitResult.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity entity) {
    public Entity m_82443_() { return entity; }
    public Vec3 m_82450_() { return entity.m_20182_(); }
}
