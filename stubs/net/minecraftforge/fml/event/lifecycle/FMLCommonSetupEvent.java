// Stand-in for Forge.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.bus.*;

public class FMLCommonSetupEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup modBusGroup) { return EventBus.create(modBusGroup, FMLCommonSetupEvent.class); }
    /**
     * Runs immediately; Forge defers to main thread.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
}
