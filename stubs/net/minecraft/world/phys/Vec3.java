// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public static Vec3 atBottomCenterOf(net.minecraft.core.BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }
}
