// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12089_ = "f_12089_";
    public static final String f_12346_ = "f_12346_";
}
