// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19615_ = "f_19615_";
    public static final String f_19598_ = "f_19598_";
}
