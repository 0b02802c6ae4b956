// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private double x, y, z;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
