// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;

public class CreativeModeTabs {
    public static final String f_256788_ = "building_blocks";
    public static final String f_256791_ = "functional_blocks";
    /**
     * Omits Minecraft's search, hotbar, inventory and operator tabs.
     */
    public static final List<String> ALL = List.of(f_256788_, "colored_blocks", "natural_blocks", f_256791_, "redstone_blocks",
            "tools_and_utilities", "combat", "food_and_drinks", "ingredients", "spawn_eggs");
}
