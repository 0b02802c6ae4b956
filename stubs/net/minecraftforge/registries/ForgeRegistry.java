// Stand-in for Forge.
package net.minecraftforge.registries;

import com.google.common.collect.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record ForgeRegistry<V>(ResourceKey<? extends Registry<V>> getRegistryKey, BiMap<ResourceLocation, V> values) {
    ForgeRegistry(ResourceKey<? extends Registry<V>> key) { this(key, HashBiMap.create()); }

    /**
     * Same key overwrites; same value under a new key throws.
     */
    public void register(ResourceLocation key, V value) { values.put(key, value); }
    public ResourceLocation getKey(V value) { return values.inverse().get(value); }
}
