// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    public String getDescriptionId() { return "block." + ForgeRegistries.getKey(ForgeRegistries.BLOCKS, block).replace(':', '.'); }
}
