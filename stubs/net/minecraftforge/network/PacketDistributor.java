// Stand-in for Forge.
package net.minecraftforge.network;

public class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor();

    public PacketTarget noArg() { return new PacketTarget(); }

    public static class PacketTarget {}
}
