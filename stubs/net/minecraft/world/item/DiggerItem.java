// Stand-in for Minecraft's DiggerItem (tools).
package net.minecraft.world.item;

public class DiggerItem extends Item {
    public DiggerItem() { super(1); }
}
