// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, BlockState> blocks;
    public final RandomSource random;
    private final boolean clientSide;

    public Level(boolean clientSide, Map<BlockPos, BlockState> blocks, RandomSource random) { this.clientSide = clientSide; this.blocks = blocks; this.random = random; }

    public boolean m_5776_() { return clientSide; }
    /**
     * Block states come from a plain map here, and any position not in it reads as air.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
}
