// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod;

public record FMLJavaModLoadingContext(net.minecraftforge.eventbus.api.bus.BusGroup getModBusGroup) {}
