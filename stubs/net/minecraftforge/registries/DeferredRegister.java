// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.*;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends net.minecraft.core.Registry<B>> key, String modid) { return new DeferredRegister<>(new ForgeRegistry<>(key), modid); }
    public ResourceKey<T> key(String path) { return ResourceKey.create(registry.getRegistryKey(), ResourceLocation.fromNamespaceAndPath(modid, path)); }

    /**
     * Has no check on duplicate names or late entries; Forge throws for both.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(net.minecraftforge.eventbus.api.bus.BusGroup bus) {
        RegisterEvent.getBus(bus).addListener(event -> {
            if (event.getRegistryKey().equals(registry.getRegistryKey())) entries.forEach((object, supplier) -> {
                T value = supplier.get();
                object.value = value;
                registry.register(object.name, value);
            });
        });
    }
}
