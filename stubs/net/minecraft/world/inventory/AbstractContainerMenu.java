// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    public final MenuType<?> type;
    // The client's copy, which broadcastChanges keeps in step.
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.type = type; f_38840_ = containerId; }

    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }

    public boolean m_6366_(Player player, int buttonId) { return false; }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {}

    public void m_38946_() {
        // Copies each slot straight into remote; Minecraft sends slot updates to the client
        // instead.
        for (int i = 0; remote != null && i < f_38839_.size(); i++) remote.f_38839_.get(i).set(f_38839_.get(i).m_7993_().m_41777_());
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        boolean[] valid = {true};
        access.m_39292_((level, pos) -> valid[0] = level.getBlockState(pos).block() == block
                && player.m_20182_().m_82546_(new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5)).m_82556_() <= 64);
        return valid[0];
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (slot.m_7993_().merge(stack)) {
                slot.m_6654_();
                moved = true;
            }
        }
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.set(stack.split(Math.min(stack.getMaxStackSize(), stack.m_41613_())));
                return true;
            }
        }
        return moved;
    }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; player instanceof ServerPlayer && i < container.getContainerSize(); i++) {
            // Leftovers that don't fit are lost and dead players are handled the same way;
            // Minecraft drops such items.
            player.inventory.add(container.m_8020_(i));
            container.m_6836_(i, ItemStack.f_41583_);
        }
    }
}
