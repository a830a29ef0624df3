// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer buf = ByteBuffer.allocate(64);
    private int read;

    public void writeBlockPos(BlockPos pos) { buf.putInt(pos.x()).putInt(pos.y()).putInt(pos.z()); }

    public BlockPos m_130135_() { return new BlockPos(buf.getInt(read), buf.getInt(read + 4), buf.getInt((read += 12) - 4)); }
}
