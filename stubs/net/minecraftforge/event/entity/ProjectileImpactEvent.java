// Stand-in for Forge's ProjectileImpactEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileImpactEvent extends Event {
    private final Projectile projectile;
    private final Object rayTraceResult;

    public ProjectileImpactEvent(Projectile projectile, Object rayTraceResult) { this.projectile = projectile; this.rayTraceResult = rayTraceResult; }

    public Projectile getProjectile() { return projectile; }
    /**
     * Typed as Object here, while Forge returns a HitResult, so callers must cast.
     */
    public Object getRayTraceResult() { return rayTraceResult; }
}
