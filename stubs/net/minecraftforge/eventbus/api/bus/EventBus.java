// Stand-in for Forge.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public static <T> EventBus<T> create(BusGroup group, Class<T> type) { return (EventBus<T>) group.buses.computeIfAbsent(type, t -> new EventBus<>()); }
    public void addListener(Consumer<T> listener) { listeners.add(listener); }
    /**
     * Calls listeners in the order they were added, with no priorities or cancelling.
     */
    public void post(T event) { List.copyOf(listeners).forEach(listener -> listener.accept(event)); }
}
