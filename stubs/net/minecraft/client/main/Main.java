// Stand-in for Minecraft 1.20.1 and Forge 47 (not served here): the launcher, loading the mod as Forge does and playing from a console.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.lwjgl.glfw.GLFW;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Minecraft's Main has only a static main that parses launch options and opens the game window.
 * This Main is an object instead: its constructor loads the mod, registers its parts and logs Dev
 * in on an in-process server, and line plays one console word against that state. It prints to
 * standard output rather than drawing anything.
 */
public class Main {
    private final Minecraft client = new Minecraft();
    private final MinecraftServer server = new MinecraftServer();
    private final IEventBus modBus = IEventBus.create();
    private final String modId;

    /**
     * Takes the game directory as a bare first argument, defaulting to run, and reads words from
     * standard input until quit. Minecraft's main takes --gameDir among its named options instead.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) game.line(line);
    }

    /** Loads the mod of META-INF/mods.toml as Forge does, starts the server and logs the player Dev in. */
    @SuppressWarnings("unchecked")
    public Main(Path gameDir) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        MethodHandles.lookup().ensureInitialized(Items.class); // vanilla registers before any mod
        URL modsToml = Main.class.getResource("/META-INF/mods.toml");
        Config mod = new TomlParser().parse(modsToml.openStream()).<List<Config>>get("mods").get(0);
        modId = mod.get("modId");
        say("[loader] found " + modId + " " + mod.get("version") + " in META-INF/mods.toml");
        // the classes beside mods.toml, loaded without initialising them
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class")).sorted().toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, Main.class.getClassLoader()));
            }
        }
        FMLJavaModLoadingContext.modEventBus = modBus;
        ModLoadingContext.activeModId = modId;
        classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
            .orElseThrow(() -> new IllegalStateException("no @Mod class for " + modId)).getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Every registered config is read from the game directory's config folder, whatever its
        // type. Forge keeps server configs in each world's serverconfig folder instead.
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            config.spec.load(gameDir.resolve("config").resolve(config.fileName));
            say("[loader] config " + gameDir.resolve("config").resolve(config.fileName));
        }
        InputStream lang = Main.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        if (lang != null) Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
        modBus.post(new RegisterCapabilitiesEvent());
        setup(new FMLCommonSetupEvent());
        // Both setup events, and their queued work, run one after another on this thread. Forge
        // dispatches these events to mods in parallel and runs enqueued work on the main thread
        // afterwards.
        setup(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(client.keyMappings));
        client.server = server;
        // Commands register once here, at load. Forge posts this event whenever a server builds
        // its command tree.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        say("[loader] items: " + ours(ForgeRegistries.ITEMS));
        say("[loader] menu types: " + ours(ForgeRegistries.MENU_TYPES));
        say("[loader] capabilities: " + CapabilityManager.CAPABILITIES.values().stream().filter(Capability::isRegistered).map(c -> c.name).toList());
        say("[loader] network channels: " + net.minecraftforge.network.NetworkRegistry.CHANNELS);
        say("[loader] key mappings: " + client.keyMappings);
        say("[loader] screens: " + MenuScreens.SCREENS.keySet().stream().map(t -> ForgeRegistries.key(ForgeRegistries.MENU_TYPES, t)).toList());
        say("[loader] commands: " + server.dispatcher.root.children.stream().map(c -> ((com.mojang.brigadier.builder.LiteralArgumentBuilder<?>) c).literal).toList());
        server.players.add(new ServerPlayer(server, "Dev"));
        client.f_91074_ = new Player(client.level, "Dev");
        post(new PlayerEvent.PlayerLoggedInEvent(player()));
        say("Dev joined the game");
    }

    private void setup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.work.forEach(Runnable::run);
    }

    private List<ResourceLocation> ours(Map<ResourceLocation, ?> registry) {
        return registry.keySet().stream().filter(id -> id.namespace().equals(modId)).toList();
    }

    /** One console word with its arguments; then queued work runs and the open menu is sent to the client. */
    public void line(String line) {
        String[] words = line.trim().split("\\s+");
        for (Step step : new Step[] {() -> word(words, line.trim()), this::tick}) {
            try {
                step.run();
            } catch (IllegalArgumentException | CommandSyntaxException e) {
                say("error: " + e.getMessage());
            } catch (Exception e) {
                say("error: " + e);
            }
        }
    }

    private interface Step {
        void run() throws Exception;
    }

    private void word(String[] w, String line) throws CommandSyntaxException {
        ServerPlayer player = player();
        switch (w[0]) {
            case "key" -> key(arg(w, 1));
            case "give" -> {
                Item item = ForgeRegistries.ITEMS.get(new ResourceLocation(arg(w, 1)));
                if (item == null) throw new IllegalArgumentException("Unknown item '" + w[1] + "'");
                ItemStack stack = new ItemStack(item, w.length > 2 ? number(w[2], 1, 6400) : 1);
                say("Gave " + stack + " to Dev");
                player.inventory.add(stack);
            }
            case "inv" -> {
                for (int i = 0; i < player.inventory.items.length; i++) {
                    ItemStack stack = player.inventory.items[i];
                    if (!stack.m_41619_() || i == player.inventory.selected) say(i + ": " + stack + (i == player.inventory.selected ? " (in hand)" : ""));
                }
            }
            case "use" -> {
                player.inventory.selected = number(arg(w, 1), 0, 8);
                ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
                if (stack.m_41619_()) throw new IllegalArgumentException("nothing in hand");
                stack.m_41720_().m_7203_(server.level, player, InteractionHand.MAIN_HAND);
            }
            case "tooltip" -> {
                ItemStack stack = client.f_91074_.inventory.items[number(arg(w, 1), 0, 35)];
                if (stack.m_41619_()) throw new IllegalArgumentException("that slot is empty");
                List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(stack.m_41786_().getString()).m_130940_(stack.m_41720_().rarity.color)));
                stack.m_41720_().m_7373_(stack, client.level, lines, TooltipFlag.NORMAL);
                lines.forEach(c -> say(c.show()));
                if (stack.m_41720_().m_5812_(stack)) say("(enchantment glint)");
            }
            case "creative" -> {
                for (ResourceLocation tab : CreativeModeTabs.TABS) {
                    BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                    if (tab == CreativeModeTabs.FOOD_AND_DRINKS) Items.FOODS.forEach(food -> event.accept(() -> food));
                    modBus.post(event);
                    say("tab " + tab + ": " + event.entries.stream().map(s -> s.m_41786_().getString()).toList());
                }
            }
            case "controls" -> client.keyMappings.forEach(k -> say(Component.m_237115_(k.name).getString() + " [" + Component.m_237115_(k.category).getString() + "]: " + (char) k.key));
            case "click" -> {
                AbstractContainerMenu menu = player.containerMenu;
                if (menu == null) throw new IllegalArgumentException("no menu open");
                menu.clicked(number(arg(w, 1), 0, menu.f_38839_.size() - 1), w.length > 2 && w[2].equals("shift"), player);
                menu.m_38946_();
            }
            case "button" -> screen().buttons.get(number(arg(w, 1), 0, screen().buttons.size() - 1)).onPress();
            case "screen" -> screen().m_88315_(new GuiGraphics(), 0, 0, 0);
            case "close" -> {
                screen();
                close();
            }
            case "stats" -> Attributes.ALL.forEach(a -> say(a.name() + " = " + String.format("%.3f", player.m_21051_(a).getValue())));
            case "gamemode" -> {
                if (!arg(w, 1).matches("survival|creative")) throw new IllegalArgumentException("unknown game mode '" + w[1] + "'");
                player.m_150110_().f_35937_ = w[1].equals("creative");
                say("Set own game mode to " + w[1]);
            }
            case "die" -> {
                close();
                player.invalidateCaps();
                say("Dev fell out of the world");
                ServerPlayer respawned = newPlayer();
                post(new PlayerEvent.Clone(respawned, player));
                post(new PlayerEvent.PlayerRespawnEvent(respawned));
                say("Dev respawned");
            }
            case "relog" -> {
                close();
                // Relogging saves Dev to a tag held in memory and loads it into a new entity.
                // Minecraft writes the player to the world's playerdata file between sessions.
                CompoundTag saved = player.save();
                say("Dev left the game");
                ServerPlayer loaded = newPlayer();
                loaded.load(saved);
                post(new PlayerEvent.PlayerLoggedInEvent(loaded));
                say("Dev joined the game");
            }
            case "dimension" -> {
                post(new PlayerEvent.PlayerChangedDimensionEvent(player));
                say("Dev changed dimension");
            }
            default -> {
                if (!w[0].startsWith("/")) throw new IllegalArgumentException("unknown word '" + w[0] + "'");
                command(line.substring(1), 4);
            }
        }
    }

    /** Runs a command as the player with the given op level. */
    public void command(String command, int opLevel) throws CommandSyntaxException {
        server.dispatcher.execute(command, new CommandSourceStack(player(), opLevel));
    }

    private void key(String letter) {
        if (!letter.matches("[a-zA-Z]")) throw new IllegalArgumentException("not a letter key: " + letter);
        int key = GLFW.GLFW_KEY_A + Character.toUpperCase(letter.charAt(0)) - 'A';
        if (client.f_91080_ == null) client.keyMappings.stream().filter(k -> k.key == key).forEach(k -> k.clicks++);
        post(new InputEvent.Key());
    }

    private void tick() {
        for (Runnable work; (work = server.work.poll()) != null; ) work.run();
        ServerPlayer player = player();
        if (player.containerMenu != null) player.containerMenu.m_38946_();
        // Copies each server inventory stack straight to the client player, where Minecraft sends
        // slot changes to the client as packets.
        for (int i = 0; i < player.inventory.items.length; i++) client.f_91074_.inventory.items[i] = player.inventory.items[i].m_41777_();
    }

    private void close() {
        player().closeContainer();
        client.f_91074_.closeContainer();
        if (client.f_91080_ != null) say("[screen] closed");
        client.f_91080_ = null;
    }

    /** A new entity for Dev on both sides, its capabilities attached. */
    private ServerPlayer newPlayer() {
        ServerPlayer player = new ServerPlayer(server, "Dev");
        server.players.set(0, player);
        client.f_91074_ = new Player(client.level, "Dev");
        return player;
    }

    private ServerPlayer player() {
        return server.players.get(0);
    }

    private Screen screen() {
        if (client.f_91080_ == null) throw new IllegalArgumentException("no screen open");
        return client.f_91080_;
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    private static String arg(String[] words, int index) {
        if (index >= words.length) throw new IllegalArgumentException("missing argument");
        return words[index];
    }

    private static int number(String word, int min, int max) {
        int value = Integer.parseInt(word);
        if (value < min || value > max) throw new IllegalArgumentException(value + " is not within " + min + " to " + max);
        return value;
    }

    private static void say(String message) {
        System.out.println(message);
    }
}
