// Stand-in for Minecraft's ShulkerBullet.
package net.minecraft.world.entity.projectile;

public class ShulkerBullet extends Projectile {
}
