// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public Level level;
    public String name;
    public boolean onGround = true, passenger;
    public boolean f_19812_, f_19864_;
    public Vec3 look = new Vec3(0, 0, 1);
    private Vec3 pos = new Vec3(0, 0, 0), motion = new Vec3(0, 0, 0);
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();

    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return level.random; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 m_20182_() { return pos; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    /**
     * Fixed at 1.8 for every entity; Minecraft uses each entity's own dimensions.
     */
    public float m_20206_() { return 1.8f; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_())); }
    public void m_146884_(Vec3 pos) { this.pos = pos; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public Vec3 m_20154_() { return look; }
    public boolean m_20096_() { return onGround; }
    public boolean m_20159_() { return passenger; }
    /**
     * Always true here; Minecraft's is false once the entity is removed.
     */
    public boolean m_6084_() { return true; }
}
