// Stand-in for Forge.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;

public final class BusGroup {
    public static final BusGroup DEFAULT = create("default");
    final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

    /**
     * The name is ignored.
     */
    public static BusGroup create(String name) { return new BusGroup(); }
    public void post(Object event) { ((EventBus) EventBus.create(this, event.getClass())).post(event); }
}
