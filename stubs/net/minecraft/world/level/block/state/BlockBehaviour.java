// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public static class Properties {
        /**
         * This stub ignores the given block and returns empty properties, while Minecraft's
         * version copies that block's properties.
         */
        public static Properties m_60926_(BlockBehaviour block) { return new Properties(); }
    }
}
