// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

/**
 * Particle types are plain name strings here, not particle type objects as in Minecraft.
 */
public class ParticleTypes {
    public static final String f_175830_ = "f_175830_";
    public static final String f_123797_ = "f_123797_";
}
