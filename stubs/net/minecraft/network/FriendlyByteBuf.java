// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer buf = ByteBuffer.allocate(64), in = buf.duplicate();

    /**
     * Minecraft writes one packed long, not three ints.
     */
    public void writeBlockPos(BlockPos pos) { buf.putInt(pos.x()).putInt(pos.y()).putInt(pos.z()); }

    public BlockPos m_130135_() { return new BlockPos(in.getInt(), in.getInt(), in.getInt()); }
}
