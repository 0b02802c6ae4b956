// Stand-in for Forge: loads the mod that mods.toml names.
package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;

import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import static net.minecraftforge.registries.ForgeRegistries.*;

public final class ModLoader {
    private static final BusGroup MOD_BUS = BusGroup.create("mod");
    private static boolean loaded;

    public static synchronized void loadMods() throws Exception {
        if (loaded) return;
        loaded = true;
        Path toml = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
        String modId = Files.readString(toml).replaceAll("(?s).*modId\\s*=\\s*\"([^\"]+)\".*", "$1");
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(MOD_BUS));
            if (subscriber == null || !List.of("", modId).contains(subscriber.modid())) continue;
            for (Method method : type.getMethods()) {
                // Each such method goes on both the mod bus and the default bus, ignoring the
                // annotation's bus and Dist values that Forge honors.
                if (method.isAnnotationPresent(net.minecraftforge.eventbus.api.listener.SubscribeEvent.class)) for (BusGroup bus : List.of(MOD_BUS, BusGroup.DEFAULT)) subscribe(method, method.getParameterTypes()[0], bus);
            }
        }
        // Fixed order: sounds, blocks, items, block entities, menus, then creative tabs.
        for (var registry : List.of(SOUND_EVENTS, BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, MENU_TYPES)) postEvent(new RegisterEvent(registry.getRegistryKey()));
        postEvent(new RegisterEvent(net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB));
        postEvent(new FMLCommonSetupEvent());
        // Client setup is posted on any side, unlike Forge.
        postEvent(new FMLClientSetupEvent());
        net.minecraft.network.chat.Component.TRANSLATIONS.putAll(new com.google.gson.Gson().fromJson(Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json")), Map.class));
    }

    private static <T> void subscribe(Method method, Class<T> type, BusGroup bus) {
        EventBus.create(bus, type).addListener(event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static void postEvent(Object event) { MOD_BUS.post(event); }
}
