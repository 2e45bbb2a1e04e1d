// Stand-in for Forge's mod loader: loads the mod named in META-INF/mods.toml as Forge does, and no more.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final List<ForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.MENU_TYPES);
    /** What the mod added to each vanilla creative tab. */
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    private static String modId;

    /** Loads the mod once in this process, in the given dist, and answers its id. */
    public static synchronized String load(Dist dist) throws Exception {
        if (modId != null) return modId;
        // The game's bootstrap: the vanilla content exists before any mod loads.
        for (Class<?> vanilla : List.of(Items.class, Enchantments.class, Blocks.class)) {
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        }
        URL modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
        String id;
        try (InputStream in = modsToml.openStream()) {
            // Only the first modId in the file is read, by pattern match; Forge parses the TOML
            // and loads every mod it lists.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) throw new IllegalStateException("mods.toml names no modId");
            id = matcher.group(1);
        }
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                    .<Class<?>>map(name -> forName(name.substring(0, name.length() - 6).replace('/', '.'))).toList();
        }

        FMLEnvironment.dist = dist;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) type.getDeclaredConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber that leaves modid empty is skipped here, where Forge gives it to the
            // mod in whose files it was found.
            if (subscriber != null && subscriber.modid().equals(id) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these three registries get a RegisterEvent; Forge posts one for each registry.
        for (ForgeRegistry<?> registry : REGISTRIES) modBus.post(new RegisterEvent(registry));
        if (dist.isClient()) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.AddLayers(Minecraft.m_91087_().getEntityRenderDispatcher().getSkinMap()));
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TAB_CONTENTS.put(tab, event.getEntries());
        }
        return modId = id;
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the mod in the client dist, or as a dedicated server with the argument "server", and prints what it set up. */
    public static void main(String[] args) throws Exception {
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        String id = load(dist);
        System.out.println("mod: " + id);
        System.out.println("dist: " + dist);
        for (ForgeRegistry<?> registry : REGISTRIES) {
            System.out.println(registry + ": " + registry.getKeys().stream().filter(key -> key.namespace().equals(id)).toList());
        }
        TAB_CONTENTS.forEach((tab, items) -> {
            if (!items.isEmpty()) {
                System.out.println("tab " + tab.location() + ": " + items.stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toList());
            }
        });
        System.out.println("subscribed on Forge's bus: " + MinecraftForge.EVENT_BUS);
        System.out.println("subscribed on the mod bus: " + FMLJavaModLoadingContext.get().getModEventBus());
    }
}
