/*
 * Applies the effects of the ironed rarity stored on item tags. Shown handlers add tooltip lines,
 * gate attribute modifiers by slot, and buff melee hits. Other handlers build and spend a walking
 * charge, reflect projectiles and reward block breaking. Each handler first resolves the rarity
 * through getRarity, which reads the stack's tag. The two static maps hold per-player walking
 * state between server ticks and are cleared on logout or when the charged armor is gone, while
 * the charge itself lives in the player's persistent data.
 */
package com.example.ironedmod.events;

import com.example.ironedmod.ironed.IronedRarity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ironedmod")
public class IronedEventHandler {
    /**
     * At 5 charge per walked block, an empty charge fills to 100 after 20 blocks.
     */
    public static final int STATIC_MAX_CHARGE = 100;
    public static final int STATIC_CHARGE_PER_BLOCK = 5;
    public static final float STATIC_MAX_BONUS_DAMAGE = 6.0f;
    private static final String STATIC_CHARGE_KEY = "IronedStaticCharge";
    public static final float REFLECT_CHANCE = 0.40f;

    /**
     * Keyed by player UUID; these maps are filled only by the server-side END tick, so entries
     * exist only for players wearing charged armor.
     */
    private static final Map<UUID, Vec3> LAST_POS = new HashMap<>();
    private static final Map<UUID, Double> WALK_PROGRESS = new HashMap<>();

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        IronedRarity rarity = getRarity(event.getItemStack());
        if (rarity == null) return;

        // Index 1 places the rarity line directly under the item name; the description below then
        // goes at index 2.
        event.getToolTip().add(1,
                Component.m_237110_("tooltip.ironedmod.ironed", rarity.getDisplayName())
                        .m_130944_(rarity.getColor(), ChatFormatting.ITALIC)
        );

        if (rarity == IronedRarity.STATIC_CHARGE) {
            event.getToolTip().add(2,
                    Component.m_237110_("tooltip.ironedmod.desc.static_charge",
                                    STATIC_CHARGE_PER_BLOCK, STATIC_MAX_CHARGE)
                            .m_130940_(ChatFormatting.DARK_PURPLE)
            );
        } else if (rarity == IronedRarity.REFLECTIVE) {
            // REFLECT_CHANCE of 0.40 is shown as Math.round(40.0f), that is 40.
            event.getToolTip().add(2,
                    Component.m_237110_("tooltip.ironedmod.desc.reflective",
                                    Math.round(REFLECT_CHANCE * 100))
                            .m_130940_(ChatFormatting.GRAY)
            );
        }
    }

    @SubscribeEvent
    public static void onItemAttributes(ItemAttributeModifierEvent event) {
        IronedRarity rarity = getRarity(event.getItemStack());
        if (rarity == null) return;

        EquipmentSlot slot = event.getSlotType();
        ItemStack stack = event.getItemStack();
        boolean matchingSlot;
        // Armor only contributes in the slot it is made for and every other item only in the main
        // hand, so an ironed chestplate queried for the head slot adds nothing.
        if (stack.m_41720_() instanceof ArmorItem armor) {
            matchingSlot = slot == armor.m_40402_();
        } else {
            matchingSlot = slot == EquipmentSlot.MAINHAND;
        }
        if (!matchingSlot) return;

        rarity.addModifiers(slot, event::addModifier);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack mainHand = player.m_21205_();
            if (hasRarity(mainHand, IronedRarity.BLEEDER)) {
                LivingEntity target = event.getEntity();
                // The effect runs 80 ticks at amplifier 1, re-applied on every hit made with the
                // BLEEDER weapon.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 1));
            }
            applyStaticCharge(event, player, mainHand);
        }
    }

    private static void applyStaticCharge(LivingHurtEvent event, Player player, ItemStack weapon) {
        // Only the one damage type tested here spends charge; other damage from the player leaves
        // it stored.
        if (!event.getSource().m_276093_(DamageTypes.f_268464_)) return;
        if (!(weapon.m_41720_() instanceof SwordItem) && !(weapon.m_41720_() instanceof AxeItem) && !(weapon.m_41720_() instanceof TridentItem)) return;
        if (!hasArmorRarity(player, IronedRarity.STATIC_CHARGE)) return;

        int charge = getCharge(player);
        if (charge <= 0) return;

        // The stored charge is spent in full on a single melee hit
        float bonus = STATIC_MAX_BONUS_DAMAGE * (charge / (float) STATIC_MAX_CHARGE);
        event.setAmount(event.getAmount() + bonus);
        setCharge(player, 0);
        notifyCharge(player, 0);

        LivingEntity target = event.getEntity();
        if (target.m_9236_() instanceof ServerLevel serverLevel) {
            // Particle count uses integer division, so 50 charge gives 10 + 12 = 22 particles.
            serverLevel.m_8767_(
                    ParticleTypes.f_175830_,
                    target.m_20185_(),
                    target.m_20186_() + target.m_20206_() * 0.5,
                    target.m_20189_(),
                    10 + charge / 4,
                    0.35,
                    0.5,
                    0.35,
                    0.15
            );
            serverLevel.m_5594_(null, target.m_20183_(), SoundEvents.f_12089_, SoundSource.PLAYERS, 0.4f, 1.8f);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Running once per tick on the server alone keeps the charge from being counted twice.
        if (event.phase != TickEvent.Phase.END || event.side != LogicalSide.SERVER) return;
        Player player = event.player;
        UUID id = player.m_20148_();

        // Taking the armor off zeroes the charge and drops the stored position, so putting it back
        // on does not count the gap since the last tracked tick as walking.
        if (!hasArmorRarity(player, IronedRarity.STATIC_CHARGE)) {
            if (getCharge(player) != 0) {
                setCharge(player, 0);
            }
            LAST_POS.remove(id);
            WALK_PROGRESS.remove(id);
            return;
        }

        Vec3 current = player.m_20182_();
        // put returns the previous position; on the first tracked tick there is none, so this tick
        // only records where the player stands.
        Vec3 last = LAST_POS.put(id, current);
        if (last == null) return;

        double dx = current.f_82479_ - last.f_82479_;
        double dz = current.f_82481_ - last.f_82481_;
        double dist = Math.sqrt(dx * dx + dz * dz);

        // Only horizontal movement on foot builds charge; large jumps (teleports) are ignored
        boolean walking = player.m_20096_() && !player.m_20159_() && !player.m_150110_().f_35935_ && !player.m_21255_();
        // Steps over 3 blocks in one tick, zero movement and ticks that fail the walking test add
        // nothing; the position was still updated above, so the next step is measured from here.
        if (!walking || dist <= 0.0 || dist > 3.0) return;

        double progress = WALK_PROGRESS.getOrDefault(id, 0.0) + dist;
        int charge = getCharge(player);
        int oldCharge = charge;

        // Fractional distance carries over in WALK_PROGRESS: 0.7 stored plus 0.5 walked gives 1.2,
        // one pass adds 5 charge and leaves 0.2.
        while (progress >= 1.0) {
            progress -= 1.0;
            charge = Math.min(STATIC_MAX_CHARGE, charge + STATIC_CHARGE_PER_BLOCK);
        }

        WALK_PROGRESS.put(id, progress);
        // The action-bar message is sent only when the value changed, not every tick.
        if (charge != oldCharge) {
            setCharge(player, charge);
            notifyCharge(player, charge);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // The maps would otherwise keep entries for departed players; the charge stays in
        // persistent data.
        LAST_POS.remove(event.getEntity().m_20148_());
        WALK_PROGRESS.remove(event.getEntity().m_20148_());
    }

    private static int getCharge(Player player) {
        // Charge is kept on the player instead of in the maps, so clearing the maps on logout does
        // not reset it.
        return player.getPersistentData().m_128451_(STATIC_CHARGE_KEY);
    }

    private static void setCharge(Player player, int charge) {
        player.getPersistentData().m_128405_(STATIC_CHARGE_KEY, charge);
    }

    private static void notifyCharge(Player player, int charge) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_5661_(Component.m_237110_("message.ironedmod.static_charge", charge, STATIC_MAX_CHARGE).m_130940_(ChatFormatting.LIGHT_PURPLE), true);
        }
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        Projectile projectile = event.getProjectile();
        if (projectile.m_9236_().m_5776_()) return;
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) return;
        // Only hits on living entities can be reflected; block hits and other entities pass
        // through unchanged.
        if (!(hit.m_82443_() instanceof LivingEntity wearer)) return;
        if (projectile instanceof FishingHook) return;
        if (projectile instanceof ShulkerBullet) return;

        Entity owner = projectile.m_19749_();
        // A projectile never reflects off its own shooter; after a reflection the wearer becomes
        // owner, so the same projectile cannot bounce again off that wearer.
        if (owner == wearer) return;
        if (!hasArmorRarity(wearer, IronedRarity.REFLECTIVE)) return;
        // A random float below 0.40 reflects, so about 40 percent of eligible hits bounce.
        if (wearer.m_217043_().m_188501_() >= REFLECT_CHANCE) return;

        Vec3 motion = projectile.m_20184_();
        double speed = motion.m_82553_();
        // A nearly stopped projectile is relaunched at 0.6 so the reflection still travels.
        if (speed < 0.05) speed = 0.6;

        // Send the projectile back the way it came, aiming at its shooter when possible
        Vec3 dir = motion.m_82556_() > 1.0E-6 ? motion.m_82548_().m_82541_() : wearer.m_20154_().m_82548_();
        if (owner != null && owner.m_6084_()) {
            // Aims at the owner's mid-height rather than its feet.
            Vec3 toOwner = owner.m_20182_().m_82520_(0.0, owner.m_20206_() * 0.5, 0.0).m_82546_(projectile.m_20182_());
            if (toOwner.m_82556_() > 1.0E-6) {
                dir = toOwner.m_82541_();
            }
        }

        projectile.m_20256_(dir.m_82490_(speed));
        if (projectile instanceof AbstractHurtingProjectile hurting) {
            // Hurting projectiles keep their own acceleration vector; its length is kept and its
            // direction replaced, with 0.1 used when it is near zero so the projectile still moves
            // along dir.
            double power = Math.sqrt(hurting.f_36813_ * hurting.f_36813_ + hurting.f_36814_ * hurting.f_36814_ + hurting.f_36815_ * hurting.f_36815_);
            if (power < 1.0E-6) power = 0.1;
            hurting.f_36813_ = dir.f_82479_ * power;
            hurting.f_36814_ = dir.f_82480_ * power;
            hurting.f_36815_ = dir.f_82481_ * power;
        }
        if (projectile instanceof AbstractArrow arrow) {
            // Reflected arrows cannot be collected.
            arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
        }

        projectile.m_5602_(wearer);
        // The projectile is placed 0.8 blocks past the hit point along its new direction.
        projectile.m_146884_(hit.m_82450_().m_82549_(dir.m_82490_(0.8)));
        projectile.f_19812_ = true;
        projectile.f_19864_ = true;
        // Cancelling stops the original hit, so the wearer takes no damage from a reflected
        // projectile.
        event.setCanceled(true);

        if (wearer.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123797_, hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_, 8, 0.2, 0.2, 0.2, 0.2);
            serverLevel.m_5594_(null, wearer.m_20183_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0f, 1.4f);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack tool = player.m_21205_();
        if (hasRarity(tool, IronedRarity.HASTEFUL)) {
            // 100 ticks at amplifier 0, with both flags false, renewed on every block broken with
            // a HASTEFUL tool.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 100, 0, false, false));
        }
        if (hasRarity(tool, IronedRarity.BOUNTIFUL)) {
            // A 35 percent chance per broken block to drop one extra item at the block's position.
            if (player.m_217043_().m_188501_() < 0.35f) {
                Block.m_49840_(player.m_9236_(), event.getPos(), new ItemStack(Items.f_42534_, 1));
            }
        }
    }

    private static boolean hasArmorRarity(LivingEntity entity, IronedRarity rarity) {
        // One matching armor piece is enough; stacks that are not ArmorItem are skipped even if
        // tagged.
        for (ItemStack armor : entity.m_6168_()) {
            if (armor.m_41720_() instanceof ArmorItem && hasRarity(armor, rarity)) return true;
        }
        return false;
    }

    private static boolean hasRarity(ItemStack stack, IronedRarity rarity) {
        return getRarity(stack) == rarity;
    }

    private static IronedRarity getRarity(ItemStack stack) {
        if (!stack.m_41782_()) return null;
        // The IronedRarity key wins when both keys are present; ReforgeRarity is read only as a
        // fallback.
        String key = stack.m_41783_().m_128441_("IronedRarity")
                ? "IronedRarity"
                : (stack.m_41783_().m_128441_("ReforgeRarity") ? "ReforgeRarity" : null);
        if (key == null) return null;
        try {
            return IronedRarity.valueOf(stack.m_41783_().m_128461_(key));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }
}
