/*
 * Checks each rarity's effect by posting Game's typed actions through the handlers on the Forge
 * bus and reading tooltips, modifiers, mob effects, health, stored static charge and printed
 * lines. seed actions fix the random source so that a chance-based roll either succeeds or fails
 * on purpose. play starts a fresh game for each scenario and charge reads the player's stored
 * static charge.
 */
package com.example.ironedmod;

import static com.example.ironedmod.IronedAnvilTest.lines;
import static org.junit.jupiter.api.Assertions.*;

import com.example.ironedmod.ironed.IronedRarity;
import game.Game;
import java.util.List;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.Test;

/** The rarities' effects, through the handlers on the game's Forge bus. */
class IronedEventHandlerTest {
    /**
     * Two iron chestplates that differ only in the IronedRarity tag they carry.
     */
    static final String CHARGED = "give minecraft:iron_chestplate{IronedRarity:\"STATIC_CHARGE\"}", REFLECTIVE = "give minecraft:iron_chestplate{IronedRarity:\"REFLECTIVE\"}";

    static Game play(String... lines) throws Exception {
        Game game = new Game();
        for (String line : lines) game.run(line);
        return game;
    }

    static int charge(Game game) { return game.player.getPersistentData().m_128451_("IronedStaticCharge"); }

    @Test
    void tooltipShowsTheRarityUnderTheNameAndTheNewerTagWins() throws Exception {
        // The emerald carries only the ReforgeRarity tag and still shows Static Charge. The stick
        // carries both tags and shows IronedRarity's Dull.
        Game game = play("give minecraft:emerald{ReforgeRarity:\"STATIC_CHARGE\"}", "tooltip 0", "give minecraft:stick{ReforgeRarity:\"LETHAL\",IronedRarity:\"DULL\"}", "tooltip 1");
        assertEquals(List.of("Tooltip: Emerald []", "Tooltip: Ironed: Static Charge [LIGHT_PURPLE, ITALIC]", "Tooltip: Walking charges 5 a block, up to 100 [DARK_PURPLE]",
                "Tooltip: Stick []", "Tooltip: Ironed: Dull [GRAY, ITALIC]"), lines(game, "Tooltip"));
    }

    @Test
    void modifiersApplyOnlyInTheirSlotUnderItsFixedId() throws Exception {
        Game game = play("give minecraft:iron_sword{IronedRarity:\"LETHAL\"}", "attributes 0", "give minecraft:iron_helmet{IronedRarity:\"HEAVY\"}", "attributes 1");
        // Each item yields one modifier, in one slot only, under the fixed id getModifierUUID
        // gives for that slot.
        assertEquals(List.of("Modifier in mainhand: f_22281_ AttributeModifier[id=" + IronedRarity.getModifierUUID(EquipmentSlot.MAINHAND) + ", name=Ironed Damage, amount=2.0, operation=ADDITION]",
                "Modifier in head: f_22279_ AttributeModifier[id=" + IronedRarity.getModifierUUID(EquipmentSlot.HEAD) + ", name=Ironed Heavy, amount=-0.1, operation=MULTIPLY_BASE]"),
                lines(game, "Modifier"));
    }

    @Test
    void bleederHitWithersTheTarget() throws Exception {
        Game game = play("give minecraft:iron_sword{IronedRarity:\"BLEEDER\"}", "spawn zombie 1 64 0", "attack zombie");
        // A single effect lasting 80 ticks at amplifier 1, and nothing else.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19615_, 80, 1)), game.mobs.get("zombie").effects);
    }

    @Test
    void staticChargeBuiltByWalkingIsSpentByASwordHit() throws Exception {
        // walk 5 0 moves in 20 steps of 0.25 blocks, and the last action bar message shows a
        // charge of 20.
        Game game = play("give minecraft:iron_sword", CHARGED, "wear 1", "walk 5 0");
        assertEquals("Message: [action bar] Static charge: 20/100", game.out.get(game.out.size() - 1));
        game.run("spawn zombie 6 64 0");
        game.run("attack zombie");
        assertEquals(0, charge(game));
        // The zombie starts at 20. The attack's flat 1 and the 1.2 added by the spent charge bring
        // it to 17.8.
        assertEquals(20 - 1 - 1.2f, game.mobs.get("zombie").health, 1e-4);
        // The zombie stands at 6 64 0, so the sound plays at that block.
        assertEquals(List.of("World: particle f_175830_ x15", "World: sound f_12089_ at BlockPos[x=6, y=64, z=0]"), lines(game, "World"));
    }

    @Test
    void staticChargeIsKeptByAPickaxeHitNotBuiltByATeleportAndEmptiedWithTheArmorOff() throws Exception {
        // The pickaxe hit keeps the charge. The one-step teleport of 15 blocks adds nothing, so it
        // stays at 20.
        Game game = play("give minecraft:diamond_pickaxe", CHARGED, "give minecraft:iron_chestplate", "wear 1", "walk 5 0", "spawn zombie 6 64 0", "attack zombie", "tp 20 64 0");
        assertEquals(20, charge(game));
        game.run("wear 2");
        // Wearing the plain chestplate from slot 2 removes the charged one, and the next tick
        // empties the charge.
        game.run("tp 20 64 1");
        assertEquals(0, charge(game));
    }

    @Test
    void reflectiveArmorSendsAnArrowAndAFireballBackToTheShooter() throws Exception {
        // Both shots start at the same seed, so the arrow and the fireball get the same reflected
        // motion. The inbound motion was -1.6 along x.
        Game game = play(REFLECTIVE, "wear 0", "spawn skeleton 10 64 0", "seed 10245", "shoot skeleton player arrow", "seed 10245", "shoot skeleton player fireball");
        assertEquals(List.of("Reflected arrow: motion (1.59, 0.14, 0.00), owner player, pickup DISALLOWED",
                "Reflected fireball: motion (1.59, 0.14, 0.00), owner player, power (0.10, 0.01, 0.00)"), lines(game, "Reflected"));
        // Both projectiles were reflected, so the player keeps full health.
        assertEquals(20, game.player.health);
    }

    @Test
    void aFailedRollAHookABulletAndTheWearersOwnArrowAreNotReflected() throws Exception {
        Game game = play(REFLECTIVE, "wear 0", "spawn skeleton 10 64 0", "seed 0", "shoot skeleton player arrow", "seed 10245", "shoot skeleton player hook",
                "seed 10245", "shoot skeleton player bullet", "seed 10245", "shoot player player arrow");
        assertEquals(List.of(), lines(game, "Reflected"));
        // None of the four shots was reflected, so each one hurt for 4: 20 - 4 × 4 = 4.
        assertEquals(4, game.player.health);
    }

    @Test
    void breakingWithHastefulHastesAndWithBountifulMayDropLapis() throws Exception {
        Game game = play("give minecraft:diamond_pickaxe{IronedRarity:\"HASTEFUL\"}", "place 1 64 0 minecraft:stone", "break 1 64 0");
        // 100 ticks at amplifier 0, with ambient and visible both false.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 100, 0, false, false)), game.player.effects);
        // Seed 10245 gives a lapis drop and seed 0 does not, so exactly one Dropped line appears.
        game = play("give minecraft:diamond_pickaxe{IronedRarity:\"BOUNTIFUL\"}", "place 1 64 0 minecraft:stone", "place 2 64 0 minecraft:stone", "seed 10245", "break 1 64 0", "seed 0", "break 2 64 0");
        assertEquals(List.of("Dropped: 1 Lapis Lazuli"), lines(game, "Dropped"));
    }
}
