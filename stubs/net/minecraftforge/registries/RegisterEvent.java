// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.bus.*;

/**
 * Carries only the registry key, without Forge's register methods.
 */
public record RegisterEvent(net.minecraft.resources.ResourceKey<?> getRegistryKey) {
    public static EventBus<RegisterEvent> getBus(BusGroup modBusGroup) { return EventBus.create(modBusGroup, RegisterEvent.class); }
}
