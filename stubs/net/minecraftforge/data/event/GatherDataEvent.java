// Stand-in for Forge.
package net.minecraftforge.data.event;

import net.minecraftforge.eventbus.api.bus.*;

public record GatherDataEvent(net.minecraft.data.DataGenerator getGenerator, net.minecraftforge.common.data.ExistingFileHelper getExistingFileHelper, boolean includeClient) {
    public static EventBus<GatherDataEvent> getBus(BusGroup modBusGroup) { return EventBus.create(modBusGroup, GatherDataEvent.class); }
}
