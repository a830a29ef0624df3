// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public int f_36078_;
    public final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public final List<String> messages = new ArrayList<>();
    private final Abilities abilities = new Abilities();

    public Abilities m_150110_() { return abilities; }
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }
    public ItemStack m_21205_() { return inventory.m_8020_(inventory.selected); }

    /**
     * Only records the text in messages; Minecraft shows it in chat or above the hotbar.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add((actionBar ? "[action bar] " : "") + message.getString()); }

    public static class Abilities {
        public boolean f_35937_, f_35935_;
    }
}
