// Stand-in for Forge.
package net.minecraftforge.event.network;

public class CustomPayloadEvent {
    /**
     * Holds only the sender, with no enqueueWork or setPacketHandled as Forge has.
     */
    public record Context(net.minecraft.server.level.ServerPlayer getSender) {}
}
