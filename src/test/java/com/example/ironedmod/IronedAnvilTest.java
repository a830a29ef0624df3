/*
 * Drives the ironed anvil through Game's typed actions and checks the printed output, menu slots,
 * levels and drawn screen. play places and opens the anvil and gives a sword. filled builds on
 * play: it moves the sword, emeralds and lapis into the three inputs and sets the level. slot and
 * lines then read the outcome. Menu slots 0 to 2 are the inputs and 3 is the result. Slots 4 to 30
 * are the main inventory and 31 to 39 the hotbar, so hotbar slot 0 is menu slot 31.
 */
package com.example.ironedmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.ironedmod.client.IronedAnvilScreen;
import com.example.ironedmod.ironed.IronedRarity;
import game.Game;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The Ironed Anvil: load, open, roll, slots, take, shift-click, close, screen. */
class IronedAnvilTest {
    /** The anvil open and a sword in hotbar slot 0 (menu slot 31). */
    static Game play(String... lines) throws Exception {
        Game game = new Game();
        // The player stands at 0 64 0, so the anvil two blocks away is within reach when it is
        // used.
        game.run("place 0 64 2 ironedmod:ironed_anvil");
        game.run("use 0 64 2");
        // The sword carries an AttributeModifiers tag so the roll test can check that ironing
        // drops it.
        game.run("give minecraft:iron_sword{AttributeModifiers:\"old\"}");
        for (String line : lines) game.run(line);
        return game;
    }

    /** The sword, emeralds and lapis moved in, at the given level. */
    static Game filled(int emeralds, int lapis, int levels, String... lines) throws Exception {
        // The moves rely on the two gives landing in hotbar slots 1 and 2, which are menu slots 32
        // and 33. The xp action sets the level outright.
        Game game = play("give minecraft:emerald " + emeralds, "give minecraft:lapis_lazuli " + lapis, "move 31 0", "move 32 1", "move 33 2", "xp " + levels);
        for (String line : lines) game.run(line);
        return game;
    }

    /**
     * index is a menu slot index, not a player inventory index.
     */
    static ItemStack slot(Game game, int index) { return game.player.containerMenu.f_38839_.get(index).m_7993_(); }

    static List<String> lines(Game game, String start) { return game.out.stream().filter(l -> l.startsWith(start)).toList(); }

    @Test
    void loadRegistersBlockThenItemThenMenuAndFillsTwoTabs() throws Exception {
        Game game = new Game();
        // Loading prints a tab line only for tabs that received entries, so exactly these two tabs
        // appear.
        assertEquals(List.of("Registered block ironedmod:ironed_anvil", "Registered item ironedmod:ironed_anvil", "Registered menu type ironedmod:ironed_anvil",
                "Tab building_blocks: [ironedmod:ironed_anvil]", "Tab functional_blocks: [ironedmod:ironed_anvil]"), game.out);
    }

    @Test
    void usingTheAnvilOpensTheMenuAndItsScreen() throws Exception {
        Game game = play();
        // The five load lines come first, so indices 5 and 6 are the two lines printed by the use
        // action.
        assertEquals(List.of("Client: SUCCESS, server: CONSUME", "Screen: Ironed Anvil"), game.out.subList(5, 7));
        assertInstanceOf(IronedAnvilScreen.class, game.minecraft.screen);
    }

    @Test
    void pressingRollWithExactCostsIronsOneCopyAndChargesAllButLevelsInCreative() throws Exception {
        for (String creative : List.of("off", "on")) {
            // 5 emeralds, 20 lapis and 15 levels are exactly the roll's costs.
            Game game = filled(5, 20, 15, "creative " + creative, "press Roll");
            ItemStack result = slot(game, 3);
            IronedRarity rarity = IronedRarity.valueOf(result.m_41783_().m_128461_("IronedRarity"));
            assertEquals(IronedRarity.Type.WEAPON, rarity.getTargetType());
            assertEquals(rarity.getDisplayName() + " Iron Sword" + List.of(rarity.getColor()), result.getHoverName().getString() + result.getHoverName().styles);
            assertFalse(result.m_41783_().m_128441_("AttributeModifiers"));
            // The five numbers are the result count, the sword slot count, emeralds, lapis and
            // level. The sword stays in slot 0 until the result is taken. Creative keeps the 15
            // levels but still takes the emeralds and lapis.
            assertEquals(creative.equals("on") ? "1 1 0 0 15" : "1 1 0 0 0",
                    result.m_41613_() + " " + slot(game, 0).m_41613_() + " " + slot(game, 1).m_41613_() + " " + slot(game, 2).m_41613_() + " " + game.player.f_36078_);
        }
    }

    @Test
    void eachCostShortByOneRefusesTheRollAndChargesNothing() throws Exception {
        // Each row lowers one of the three costs by one.
        for (int[] costs : new int[][] {{4, 20, 15}, {5, 19, 15}, {5, 20, 14}}) {
            Game game = filled(costs[0], costs[1], costs[2], "press Roll");
            assertEquals(List.of("Message: [action bar] " + Component.m_237115_("gui.ironedmod.roll_requirements").getString()), lines(game, "Message"));
            assertTrue(slot(game, 3).m_41619_());
            // Nothing is charged, so the sum is unchanged, e.g. 4 + 20 + 15 = 39 both before and
            // after.
            assertEquals(costs[0] + costs[1] + costs[2], slot(game, 1).m_41613_() + slot(game, 2).m_41613_() + game.player.f_36078_);
        }
    }

    @Test
    void slotsRefuseOtherItemsAndAnInputChangeClearsTheResult() throws Exception {
        // Sword, stick, emerald and lapis sit in menu slots 31 to 34. Each move puts one item in a
        // slot meant for another input, or in the result slot, so all four are refused.
        Game game = play("give minecraft:stick", "give minecraft:emerald", "give minecraft:lapis_lazuli", "move 32 0", "move 34 1", "move 33 2", "move 31 3");
        assertEquals(4, lines(game, "Cannot move").size());
        // The roll emptied the emerald slot, and the new emerald put there must clear the rolled
        // result.
        game = filled(5, 20, 15, "press Roll", "give minecraft:emerald", "move 31 1");
        assertTrue(slot(game, 3).m_41619_());
    }

    @Test
    void takingTheResultByHandUsesUpTheInput() throws Exception {
        // Menu slot 4 is the first main inventory slot, inventory index 9.
        Game game = filled(5, 20, 15, "press Roll", "move 3 4");
        assertTrue(slot(game, 0).m_41619_());
        assertTrue(game.player.inventory.m_8020_(9).m_41782_());
    }

    @Test
    void shiftClickRoutesInventoryToInputsInputsBackAndTheResultToTheEnd() throws Exception {
        // The three shifts fill the inputs from the hotbar. Shifting the result sends it to
        // inventory index 8, the last hotbar slot (menu slot 39).
        Game game = play("give minecraft:emerald 5", "give minecraft:lapis_lazuli 20", "shift 31", "shift 32", "shift 33", "xp 15", "press Roll", "shift 3");
        assertTrue(slot(game, 0).m_41619_() && slot(game, 3).m_41619_());
        assertTrue(game.player.inventory.m_8020_(8).m_41782_());
        game.run("give minecraft:lapis_lazuli 3");
        // The new lapis lands in the emptied hotbar slot 0. Shifting it in and then back out sends
        // it to inventory index 9, the first main slot.
        game.run("shift 31");
        game.run("shift 2");
        assertEquals(3, game.player.inventory.m_8020_(9).m_41613_());
    }

    @Test
    void closingOrLosingTheAnvilGivesTheInputsBack() throws Exception {
        // After break, the next action's validity check in Game.run closes the menu, so both paths
        // end with no menu and the inputs back in slots 0 to 2.
        for (String end : List.of("close", "break 0 64 2")) {
            Game game = filled(5, 20, 15, end, "inv");
            assertNull(game.player.containerMenu);
            assertNull(game.minecraft.screen);
            assertEquals(List.of("Slot 0: 1 Iron Sword", "Slot 1: 5 Emerald", "Slot 2: 20 Lapis Lazuli"), lines(game, "Slot"));
        }
        // After a roll, closing leaves an item tagged IronedRarity in inventory slot 0.
        assertTrue(filled(5, 20, 15, "press Roll", "close").player.inventory.m_8020_(0).m_41783_().m_128441_("IronedRarity"));
    }

    @Test
    void screenDrawsItsLabelsAndColoursTheCostByAffordability() throws Exception {
        // The first screenshot is drawn at 15 levels and the second at 14, one short of the cost.
        Game game = filled(5, 20, 15, "screen target/affordable.png", "xp 14", "screen target/short.png");
        List<String> drawn = lines(game, "Drew");
        for (String text : List.of("Ironed Anvil #404040", "Inventory #404040", "+ #404040", "> #404040", "Roll #FFFFFF"))
            assertTrue(drawn.contains("Drew " + text), text);
        // One Levels line is drawn per screenshot, so the first colour is the affordable one and
        // the second the short one.
        assertEquals(List.of("Drew 15 Levels #409040", "Drew 15 Levels #904040"), drawn.stream().filter(l -> l.contains("Levels")).toList());
    }
}
