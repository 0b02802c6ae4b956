// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BooleanProperty extends Property<Boolean> {
    /**
     * Ignores name; Minecraft keeps it.
     */
    public static BooleanProperty create(String name) { return new BooleanProperty(); }
    public List<Boolean> getPossibleValues() { return List.of(true, false); }
}
