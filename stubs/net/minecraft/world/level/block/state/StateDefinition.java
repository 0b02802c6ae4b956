// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(S any) {
    public static class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> values = new HashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Makes one state from each property's first value; Minecraft builds every combination.
         */
        public StateDefinition<O, S> create(java.util.function.BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(factory.apply(owner, values)); }

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) values.put(property, property.getPossibleValues().get(0));
            return this;
        }
    }
}
