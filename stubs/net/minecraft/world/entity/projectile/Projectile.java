// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public class Projectile extends Entity {
    /**
     * This stub holds the owner entity itself, while Minecraft's Projectile keeps the owner's UUID
     * and looks the entity up.
     */
    private Entity owner;

    public Entity m_19749_() { return owner; }
    public void m_5602_(Entity owner) { this.owner = owner; }
}
