// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public final List<String> log = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public ServerLevel(Map<BlockPos, BlockState> blocks, RandomSource random) { super(false, blocks, random); }

    public int m_8767_(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log.add("particle " + type + " x" + count);
        // Returns the requested count, not the number of players the particles were sent to as in
        // Minecraft.
        return count;
    }

    public void m_5594_(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        log.add("sound " + sound + " at " + pos);
    }
}
