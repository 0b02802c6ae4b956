/*
 * A client-to-server message that sets the teleport ID of the teleporter block at a position.
 * encode writes the position then an int, and the buffer constructor reads them back in the same
 * order. On the server, handle ignores messages with no sending player, for unloaded positions, or
 * for blocks out of the sender's reach, and otherwise updates a matching TeleportBlockEntity.
 */
package com.github.elsanor.teleportermod.network;

import com.github.elsanor.teleportermod.block.TeleportBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class UpdateTeleportIdPacket {

    private final BlockPos pos;
    private final int teleportId;

    public UpdateTeleportIdPacket(BlockPos pos, int teleportId) {
        this.pos = pos;
        this.teleportId = teleportId;
    }

    public UpdateTeleportIdPacket(FriendlyByteBuf buf) {
        this.pos = buf.readBlockPos();
        this.teleportId = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBlockPos(pos);
        buf.writeInt(teleportId);
    }

    public void handle(CustomPayloadEvent.Context context) {
        ServerPlayer player = context.getSender();
        if (player == null) return;

        Level level = player.level();
        // The loaded check comes first so the block entity lookup only runs for loaded positions;
        // reach is tested with a 1.0 extra margin.
        if (!level.isLoaded(pos) || !player.canInteractWithBlock(pos, 1.0)) return;

        BlockEntity be = level.getBlockEntity(pos);
        // Any other kind of block entity, or none, leaves the message without effect.
        if (be instanceof TeleportBlockEntity teleport) {
            teleport.setTeleportId(teleportId);
        }
    }

}
