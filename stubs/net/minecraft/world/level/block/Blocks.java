// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air", new Block(new BlockBehaviour.Properties()));
    public static final Block f_50322_ = register("anvil", new AnvilBlock(new BlockBehaviour.Properties()));

    static { register("stone", new Block(new BlockBehaviour.Properties())); }

    private static Block register(String path, Block block) {
        ForgeRegistries.BLOCKS.put("minecraft:" + path, block);
        return block;
    }
}
