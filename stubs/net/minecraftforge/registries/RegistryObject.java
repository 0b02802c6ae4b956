// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements java.util.function.Supplier<T> {
    final ResourceLocation name;
    Object value;

    RegistryObject(ResourceLocation name) { this.name = name; }

    public T get() { return (T) java.util.Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
}
