// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", "Air", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", "Emerald", new Item(new Item.Properties()));
    public static final Item f_42534_ = register("lapis_lazuli", "Lapis Lazuli", new Item(new Item.Properties()));

    static {
        register("stick", "Stick", new Item(new Item.Properties()));
        register("iron_sword", "Iron Sword", new SwordItem());
        register("iron_axe", "Iron Axe", new AxeItem());
        register("diamond_pickaxe", "Diamond Pickaxe", new DiggerItem());
        register("trident", "Trident", new TridentItem());
        register("iron_helmet", "Iron Helmet", new ArmorItem(EquipmentSlot.HEAD));
        register("iron_chestplate", "Iron Chestplate", new ArmorItem(EquipmentSlot.CHEST));
        register("iron_leggings", "Iron Leggings", new ArmorItem(EquipmentSlot.LEGS));
        register("iron_boots", "Iron Boots", new ArmorItem(EquipmentSlot.FEET));
    }

    /**
     * This stub also stores the English name under the item's language key, which Minecraft's
     * Items does not do, since Minecraft loads that text from resource files.
     */
    private static Item register(String path, String englishName, Item item) {
        ForgeRegistries.ITEMS.put("minecraft:" + path, item);
        Component.LANG.put("item.minecraft." + path, englishName);
        return item;
    }
}
