// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile;

public class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.ALLOWED;

    /**
     * This stub lacks Minecraft's CREATIVE_ONLY pickup rule.
     */
    public enum Pickup { DISALLOWED, ALLOWED }
}
