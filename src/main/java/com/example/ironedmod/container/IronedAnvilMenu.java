/*
 * Holds the state of an ironed anvil: three filtered input slots, one result slot and the player's
 * inventory. A roll (button ROLL_BUTTON_ID) checks the item, the emerald and lapis counts and the
 * player's level. It then copies the item and stamps a randomly chosen applicable IronedRarity
 * into the copy's tag and display name. Finally it charges the costs and places the copy in the
 * result slot. Any change to the inputs clears the result, and closing the menu returns whatever
 * is left to the player.
 */
package com.example.ironedmod.container;

import com.example.ironedmod.IronedMod;
import com.example.ironedmod.ironed.IronedRarity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class IronedAnvilMenu extends AbstractContainerMenu {
    /**
     * Must match the id the screen's roll button sends; m_6366_ ignores every other id.
     */
    public static final int ROLL_BUTTON_ID = 0;

    public static final int XP_LEVEL_COST = 15;     // vanilla level currency
    public static final int EMERALD_COST = 5;
    public static final int LAPIS_COST = 20;

    // Slot layout
    // 0 = item to iron
    // 1 = emerald slot
    // 2 = lapis slot
    // 3 = result
    // 4..39 = player inventory
    private final Container resultSlot = new SimpleContainer(1);
    /**
     * Each change reported by the input container empties the result first and then notifies the
     * menu, so a rolled result stays only while the inputs are unchanged.
     */
    private final Container inputSlots = new SimpleContainer(3) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            resultSlot.m_6836_(0, ItemStack.f_41583_);
            IronedAnvilMenu.this.m_38946_();
        }
    };

    private final ContainerLevelAccess access;

    public IronedAnvilMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public IronedAnvilMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(IronedMod.IRONED_ANVIL_MENU.get(), containerId);
        this.access = access;

        // Slot 0: item to iron, only ironable items
        this.m_38897_(new Slot(this.inputSlots, 0, 20, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return IronedRarity.isIronable(stack);
            }
        });

        // Slot 1: Emerald
        this.m_38897_(new Slot(this.inputSlots, 1, 54, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(Items.f_42616_);
            }
        });

        // Slot 2: Lapis
        this.m_38897_(new Slot(this.inputSlots, 2, 88, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(Items.f_42534_);
            }
        });

        // Result: taking it consumes one item from slot 0
        this.m_38897_(new Slot(this.resultSlot, 0, 140, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // Shrinks slot 0 before the super call; quick move from the result and closing
                // with an untaken result also go through this handler, so they charge the item
                // too.
                IronedAnvilMenu.this.inputSlots.m_8020_(0).m_41774_(1);
                super.m_142406_(player, stack);
            }
        });

        // Player main inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Menu slots 4 to 30 map to inventory indices 9 to 35; for example row 1, col 2
                // gives index 20 at x 44, y 102, and the hotbar below fills menu slots 31 to 39.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player hotbar
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean m_6366_(Player player, int buttonId) {
        if (buttonId != ROLL_BUTTON_ID) return false;
        // When m_5776_() is true the click is accepted without rolling, so only the other side
        // runs performIron and changes stacks.
        if (player.m_9236_().m_5776_()) return true;

        performIron(player);
        return true;
    }

    public boolean canIron(Player player) {
        ItemStack itemToIron = this.inputSlots.m_8020_(0);
        ItemStack emerald = this.inputSlots.m_8020_(1);
        ItemStack lapis = this.inputSlots.m_8020_(2);

        // All checks must hold at once: an ironable item, at least EMERALD_COST emeralds, at least
        // LAPIS_COST lapis and f_36078_ of at least XP_LEVEL_COST; with 4 emeralds it fails.
        return IronedRarity.isIronable(itemToIron)
                && emerald.m_150930_(Items.f_42616_) && emerald.m_41613_() >= EMERALD_COST
                && lapis.m_150930_(Items.f_42534_) && lapis.m_41613_() >= LAPIS_COST
                && player.f_36078_ >= XP_LEVEL_COST;
    }

    public void performIron(Player player) {
        if (!canIron(player)) {
            player.m_5661_(Component.m_237115_("gui.ironedmod.roll_requirements"), true);
            return;
        }

        ItemStack itemToIron = this.inputSlots.m_8020_(0);

        ItemStack resultStack = itemToIron.m_41777_();
        // The copy, not the source, gets m_41764_(1); slot 0 loses an item only in the result
        // slot's take handler.
        resultStack.m_41764_(1);

        List<IronedRarity> validRarities = new ArrayList<>();
        for (IronedRarity r : IronedRarity.values()) {
            if (IronedRarity.isApplicable(resultStack, r)) {
                validRarities.add(r);
            }
        }

        // When no rarity applies, the roll stops here, before any emerald, lapis or level is
        // charged.
        if (validRarities.isEmpty()) {
            player.m_5661_(Component.m_237115_("gui.ironedmod.invalid_item"), true);
            return;
        }

        // The list cannot be empty here, so the bound passed to m_188503_ is at least 1.
        IronedRarity chosen = validRarities.get(player.m_217043_().m_188503_(validRarities.size()));

        CompoundTag tag = resultStack.m_41784_();
        // Removes any AttributeModifiers entry copied from the source, then stores the chosen
        // rarity's enum name under the IronedRarity key.
        tag.m_128473_("AttributeModifiers");
        tag.m_128359_("IronedRarity", chosen.name());

        String originalName = itemToIron.m_41720_().m_7626_(itemToIron).getString();

        // The name is the rarity's display name, a space and the source's current name; display
        // name D and name Iron Sword give D Iron Sword, styled with the rarity's colour.
        Component customColoredName = Component.m_237113_(chosen.getDisplayName() + " " + originalName)
                .m_130940_(chosen.getColor());

        resultStack.m_41714_(customColoredName);

        // Costs are charged only after every check above has passed; the m_6749_ call is skipped
        // when m_150110_().f_35937_ is true.
        this.inputSlots.m_8020_(1).m_41774_(EMERALD_COST);
        this.inputSlots.m_8020_(2).m_41774_(LAPIS_COST);

        if (!player.m_150110_().f_35937_) {
            player.m_6749_(-XP_LEVEL_COST);
        }

        this.resultSlot.m_6836_(0, resultStack);
        this.m_38946_();
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(this.access, player, IronedMod.IRONED_ANVIL.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack remaining = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            remaining = stack.m_41777_();

            if (index == 3) {
                // From the result, the stack goes to player slots 4 to 39 (end 40), and m_142406_
                // then charges slot 0 as a normal take would; if nothing fits, empty is returned
                // and nothing is charged.
                if (!this.m_38903_(stack, 4, 40, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_142406_(player, stack);
            } else if (index >= 4) {
                // Player slots route by item type; a stack that matches no input slot stays put
                // and empty is returned.
                if (!moveToMatchingInput(stack)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (!this.m_38903_(stack, 4, 40, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return remaining;
    }

    private boolean moveToMatchingInput(ItemStack stack) {
        if (IronedRarity.isIronable(stack)) {
            return this.m_38903_(stack, 0, 1, false);
        }
        // The ironable check comes first, so a stack that is ironable and also an emerald or lapis
        // goes to slot 0.
        if (stack.m_150930_(Items.f_42616_)) {
            return this.m_38903_(stack, 1, 2, false);
        }
        if (stack.m_150930_(Items.f_42534_)) {
            return this.m_38903_(stack, 2, 3, false);
        }
        return false;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // On close, an untaken result is handed over as if taken, then the input slots.
        this.access.m_39292_((level, pos) -> {
            if (!this.resultSlot.m_8020_(0).m_41619_())
                this.f_38839_.get(3).m_142406_(player, this.resultSlot.m_8020_(0));
            this.m_150411_(player, this.resultSlot);
            this.m_150411_(player, this.inputSlots);
        });
    }
}
