// Stand-in for Minecraft's AbstractHurtingProjectile.
package net.minecraft.world.entity.projectile;

public class AbstractHurtingProjectile extends Projectile {
    public double f_36813_, f_36814_, f_36815_;
}
