// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

public class DamageTypes {
    public static final String f_268464_ = "f_268464_";
}
