// Stand-in game: loads the mod as Forge does and plays a player's typed actions on a small world.
package game;

import com.google.gson.Gson;
import java.io.*;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import net.jodah.typetools.TypeResolver;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Game {
    public final Bus forgeBus = new Bus(), modBus = new Bus();
    public final RandomSource random = new RandomSource();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final ServerLevel level = new ServerLevel(blocks, random);
    public final ServerPlayer player = place(new ServerPlayer(), level, "player", 0, 64, 0);
    public final Player clientPlayer = place(new Player(), new Level(true, blocks, random), "player", 0, 64, 0);
    public final Minecraft minecraft = new Minecraft(clientPlayer, new MultiPlayerGameMode(player));
    public final Map<String, LivingEntity> mobs = new HashMap<>();
    public final List<String> out = new ArrayList<>();

    /** Loads the mod as Forge does. */
    public Game() throws Exception {
        ClassLoader loader = Game.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("assets")))
            for (Path file : Files.walk(Path.of(url.toURI()), 3).filter(f -> f.endsWith("lang/en_us.json")).toList())
                Component.LANG.putAll(new Gson().fromJson(Files.readString(file), Map.class));
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList())
            classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, loader));
        new FMLJavaModLoadingContext(modBus);
        for (Class<?> c : classes) {
            var subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
        }
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) c.getDeclaredConstructor().newInstance();
        MethodHandles.lookup().ensureInitialized(Blocks.class);
        register("block", ForgeRegistries.BLOCKS);
        register("item", ForgeRegistries.ITEMS);
        register("menu type", ForgeRegistries.MENU_TYPES);
        for (String tab : CreativeModeTabs.ALL) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            if (!event.entries.isEmpty()) print("Tab " + tab + ": " + event.entries.stream().map(i -> ForgeRegistries.getKey(ForgeRegistries.ITEMS, i)).toList());
        }
        modBus.post(new FMLClientSetupEvent());
    }

    private void register(String kind, Map<String, ?> registry) {
        modBus.post(new RegisterEvent(registry));
        registry.keySet().stream().filter(id -> !id.startsWith("minecraft:")).forEach(id -> print("Registered " + kind + " " + id));
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (!line.isBlank()) game.run(line);
        }
    }

    /** One action, as typed at the console. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            // Menu validity is checked only before each action, not every tick as in the game.
            if (player.containerMenu != null && !player.containerMenu.m_6875_(player)) close();
            switch (a[0]) {
                case "seed" -> random.setSeed(Long.parseLong(a[1]));
                case "give" -> give(a[1], a.length > 2 ? i(a[2]) : 1);
                case "xp" -> player.f_36078_ = i(a[1]);
                case "creative" -> player.m_150110_().f_35937_ = a[1].equals("on");
                case "select" -> player.inventory.selected = Objects.checkIndex(i(a[1]), 9);
                case "wear" -> {
                    ItemStack stack = player.inventory.m_8020_(i(a[1]));
                    int worn = need(stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : null, "not armor").ordinal() - 2;
                    player.inventory.m_6836_(i(a[1]), player.armor[worn]);
                    player.armor[worn] = stack;
                }
                case "inv" -> {
                    for (int i = 0; i < 36; i++) if (!player.inventory.m_8020_(i).m_41619_()) print("Slot " + i + ": " + player.inventory.m_8020_(i));
                    print("Wearing: " + Arrays.toString(player.armor));
                }
                case "place" -> blocks.put(pos(a), need(ForgeRegistries.BLOCKS.get(a[4]), "unknown block").defaultBlockState());
                case "use" -> {
                    BlockState state = level.getBlockState(pos(a));
                    var hit = new BlockHitResult();
                    print("Client: " + state.block().m_6227_(state, clientPlayer.level, pos(a), clientPlayer, InteractionHand.MAIN_HAND, hit)
                            + ", server: " + state.block().m_6227_(state, level, pos(a), player, InteractionHand.MAIN_HAND, hit));
                    if (minecraft.screen != null) print("Screen: " + minecraft.screen.getTitle().getString());
                }
                case "move" -> move(menu().f_38839_.get(i(a[1])), menu().f_38839_.get(i(a[2])));
                case "shift" -> {
                    Slot slot = menu().f_38839_.get(i(a[1]));
                    ItemStack moved = menu().m_7648_(player, i(a[1]));
                    while (!moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_()) moved = menu().m_7648_(player, i(a[1]));
                }
                case "press" -> need(screen().widgets.stream().filter(b -> b.message.getString().equals(a[1])).findFirst().orElse(null), "no such button").press();
                case "menu" -> { for (int i = 0; i < 4; i++) print("Menu slot " + i + ": " + menu().f_38839_.get(i).m_7993_()); }
                case "screen" -> {
                    screen().tick();
                    GuiGraphics gg = new GuiGraphics(screen().width, screen().height);
                    screen().m_88315_(gg, -1, -1, 0);
                    ImageIO.write(gg.image, "png", new File(a[1]));
                    gg.texts.forEach(t -> print("Drew " + t));
                }
                case "close" -> close();
                case "tooltip" -> {
                    var lines = new ArrayList<>(List.of(player.inventory.m_8020_(i(a[1])).getHoverName()));
                    forgeBus.post(new ItemTooltipEvent(player.inventory.m_8020_(i(a[1])), lines));
                    lines.forEach(c -> print("Tooltip: " + c.getString() + " " + c.styles));
                }
                case "attributes" -> {
                    for (EquipmentSlot slot : EquipmentSlot.values()) {
                        var event = new ItemAttributeModifierEvent(player.inventory.m_8020_(i(a[1])), slot);
                        forgeBus.post(event);
                        event.modifiers.forEach(m -> print("Modifier in " + slot.m_20751_() + ": " + m.getKey().id() + " " + m.getValue()));
                    }
                }
                case "spawn" -> mobs.put(a[1], place(new LivingEntity(), level, a[1], d(a[2]), d(a[3]), d(a[4])));
                // An attack always deals a flat 1 damage, whatever the held weapon's attack damage
                // would give in the game.
                case "attack" -> hurt(entity(a[1]), new DamageSource(DamageTypes.f_268464_, player), 1);
                case "walk" -> {
                    int ticks = (int) Math.ceil(Math.hypot(d(a[1]), d(a[2])) / 0.25);
                    for (int i = 0; i < ticks; i++) tick(player.m_20182_().m_82520_(d(a[1]) / ticks, 0, d(a[2]) / ticks));
                }
                case "tp" -> tick(new Vec3(d(a[1]), d(a[2]), d(a[3])));
                case "shoot" -> shoot(entity(a[1]), entity(a[2]), a[3]);
                case "break" -> {
                    need(blocks.get(pos(a)), "no block there");
                    // The broken block drops nothing of its own, unlike the game's loot drops.
                    // Only drops that handlers add show up as Dropped lines.
                    if (!forgeBus.post(new BlockEvent.BreakEvent(pos(a), player))) blocks.remove(pos(a));
                    print("Broke it; effects " + player.effects);
                }
                case "logout" -> forgeBus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                default -> print("Unknown action: " + a[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IOException e) {
            print("Cannot " + line.trim() + ": " + e.getMessage());
        }
        if (player.containerMenu != null) player.containerMenu.m_38946_();
        clientPlayer.f_36078_ = player.f_36078_;
        for (int i = 0; i < 36; i++) clientPlayer.inventory.m_6836_(i, player.inventory.m_8020_(i).m_41777_());
        flush("Message: ", player.messages);
        flush("World: ", level.log);
        flush("Dropped: ", level.drops);
    }

    private void flush(String prefix, List<?> news) {
        news.forEach(o -> print(prefix + o));
        news.clear();
    }

    private void print(String line) {
        out.add(line);
        System.out.println(line);
    }

    private static <E extends Entity> E place(E entity, Level level, String name, double x, double y, double z) {
        entity.level = level;
        entity.name = name;
        entity.m_146884_(new Vec3(x, y, z));
        return entity;
    }

    private static int i(String s) { return Integer.parseInt(s); }

    private static double d(String s) { return Double.parseDouble(s); }

    private static BlockPos pos(String[] a) { return new BlockPos(i(a[1]), i(a[2]), i(a[3])); }

    private static <T> T need(T value, String what) {
        if (value == null) throw new IllegalArgumentException(what);
        return value;
    }

    private LivingEntity entity(String name) { return name.equals("player") ? player : need(mobs.get(name), "no such mob"); }

    private AbstractContainerMenu menu() { return need(player.containerMenu, "no menu is open"); }

    private AbstractContainerScreen<?> screen() { return need(minecraft.screen, "no screen is open"); }

    /** An id may carry string tags: minecraft:iron_sword{ReforgeRarity:"LETHAL"}. */
    private void give(String spec, int count) {
        String[] id = spec.split("[{:,}\"]+");
        ItemStack stack = new ItemStack(need(ForgeRegistries.ITEMS.get(id[0] + ":" + id[1]), "unknown item"), count);
        for (int k = 2; k < id.length; k += 2) stack.m_41784_().m_128359_(id[k], id[k + 1]);
        print("Gave " + stack);
        player.inventory.add(stack);
    }

    /** Picks up what one slot holds and puts it down in another. */
    private void move(Slot source, Slot target) {
        ItemStack stack = source.m_7993_();
        if (!source.m_6657_() || !target.m_5857_(stack) || target.m_6657_() && target.m_7993_().m_41720_() != stack.m_41720_())
            throw new IllegalArgumentException("that slot does not take " + stack);
        ItemStack moving = stack.m_41777_();
        source.set(ItemStack.f_41583_);
        source.m_142406_(player, moving);
        if (!target.m_6657_()) target.set(moving.split(moving.m_41613_()));
        else if (target.m_7993_().merge(moving)) target.m_6654_();
        player.inventory.add(moving);
    }

    private void close() {
        var menu = menu();
        minecraft.setScreen(null);
        clientPlayer.containerMenu.m_6877_(clientPlayer);
        menu.m_6877_(player);
        player.containerMenu = clientPlayer.containerMenu = null;
        print("Menu closed");
    }

    private void hurt(LivingEntity target, DamageSource source, float amount) {
        var event = new LivingHurtEvent(target, source, amount);
        forgeBus.post(event);
        // The event's amount comes straight off health. The game would still apply armor,
        // resistance and invulnerability time after the hurt event.
        target.health -= event.getAmount();
        print(target.name + " took " + event.getAmount() + " damage, health " + target.health + ", effects " + target.effects);
    }

    private void tick(Vec3 pos) {
        for (Player p : List.of(player, clientPlayer)) {
            p.m_146884_(pos);
            for (TickEvent.Phase phase : TickEvent.Phase.values()) forgeBus.post(new TickEvent.PlayerTickEvent(phase, p));
        }
    }

    private void shoot(LivingEntity shooter, LivingEntity target, String kind) {
        Projectile projectile = switch (kind) {
            case "arrow" -> new AbstractArrow();
            case "fireball" -> new AbstractHurtingProjectile();
            case "hook" -> new FishingHook();
            case "bullet" -> new ShulkerBullet();
            default -> throw new IllegalArgumentException("no such projectile");
        };
        Vec3 dir = target.m_20182_().m_82546_(shooter.m_20182_()).m_82541_();
        place(projectile, level, kind, target.m_20185_(), target.m_20186_(), target.m_20189_()).m_5602_(shooter);
        projectile.m_20256_(dir.m_82490_(1.6));
        if (projectile instanceof AbstractHurtingProjectile fireball) {
            fireball.f_36813_ = dir.f_82479_ * 0.1;
            fireball.f_36814_ = dir.f_82480_ * 0.1;
            fireball.f_36815_ = dir.f_82481_ * 0.1;
        }
        if (forgeBus.post(new ProjectileImpactEvent(projectile, new EntityHitResult(target))))
            print("Reflected " + kind + ": motion " + projectile.m_20184_() + ", owner " + projectile.m_19749_().name
                    + (projectile instanceof AbstractArrow arrow ? ", pickup " + arrow.f_36705_ : "")
                    + (projectile instanceof AbstractHurtingProjectile f ? ", power " + new Vec3(f.f_36813_, f.f_36814_, f.f_36815_) : ""));
        else hurt(target, new DamageSource("projectile", shooter), 4);
    }

    public static class Bus implements IEventBus {
        private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

        public void register(Object target) {
            // Only static methods of a Class argument are picked up. Forge also accepts an object
            // and registers its instance methods, while here an object fails the cast.
            for (Method m : ((Class<?>) target).getDeclaredMethods())
                if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()))
                    listeners.add(Map.entry(m.getParameterTypes()[0], event -> {
                        try { m.invoke(null, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
                    }));
        }

        public <T extends Event> void addListener(Consumer<T> listener) {
            listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
        }

        public boolean post(Event event) {
            // Every matching listener runs in registration order, even after one cancels, and
            // priority is ignored. Forge orders listeners by priority and skips cancelled events
            // for those not marked to receive them.
            for (var l : listeners) if (l.getKey().isInstance(event)) l.getValue().accept(event);
            return event.isCanceled();
        }
    }
}
