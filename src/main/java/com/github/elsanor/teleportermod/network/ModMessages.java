/*
 * Holds one Forge SimpleChannel named by the mod id and the path "main", and registers
 * UpdateTeleportIdPacket on it. The packet is encoded by its encode method, decoded by its buffer
 * constructor and handled on the main thread.
 */
package com.github.elsanor.teleportermod.network;

import com.github.elsanor.teleportermod.TeleporterMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class ModMessages {

    private static final SimpleChannel INSTANCE = ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath(TeleporterMod.MODID, "main"))
            .simpleChannel();

    public static void register() {
        INSTANCE.messageBuilder(UpdateTeleportIdPacket.class)
                .encoder(UpdateTeleportIdPacket::encode)
                .decoder(UpdateTeleportIdPacket::new)
                .consumerMainThread(UpdateTeleportIdPacket::handle)
                .add();
    }

    /**
     * Needs register to have run first, and the message must be of a registered class.
     */
    public static void sendToServer(Object message) {
        INSTANCE.send(message, PacketDistributor.SERVER.noArg());
    }
}
