/*
 * Runs delayed player teleports on the server and enforces a cooldown after each one.
 * scheduleTeleport queues a PendingTeleport unless the player is in RECENT or already queued. On
 * each server tick, onServerTick first counts down the cooldowns and then the pending entries.
 * When an entry reaches zero, the player is moved, provided they are still standing on a
 * TeleportBlock in the same dimension, and the cooldown is started. The static methods near the
 * top pass straight through to TeleporterSavedData, whose map holds the pairs of teleporter
 * positions.
 */
package com.github.elsanor.teleportermod.util;

import com.github.elsanor.teleportermod.block.TeleportBlock;
import com.github.elsanor.teleportermod.registry.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "teleportermod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TeleportManager {

    /**
     * add and remove are instance methods on TeleporterSavedData, but they change its static map,
     * so this one instance serves the whole server.
     */
    private static final TeleporterSavedData tsd = new TeleporterSavedData();

    /**
     * At most one entry per player UUID, because scheduleTeleport refuses a second one.
     */
    private static final List<PendingTeleport> PENDING = new ArrayList<>();
    /**
     * Per-player cooldown counters, started only after a teleport actually happens.
     */
    private static final Map<UUID, RecentEntry> RECENT = new HashMap<>();

    // default delay in ticks (20 ticks = 1 second). Tweak if you want longer.
    public static final int DEFAULT_DELAY_TICKS = 30;
    /**
     * 100 ticks is 5 seconds at 20 ticks per second.
     */
    public static final int RECENT_TICKS = 100;

    public static void addTeleport(int id, BlockPos pos, ServerLevel level) {
        tsd.addTeleport(id, pos, level);
    }

    public static void removeTeleport(int id, BlockPos pos, ServerLevel level) {
        tsd.removeTeleport(id, pos, level);
    }

    /**
     * The origin is passed on so the saved-data lookup returns the other position of the pair.
     */
    public static BlockPos getPartner(int id, BlockPos origin)
    { return TeleporterSavedData.getPartner(id, origin); }

    /**
     * The origin is not used; only the number of positions stored for the ID decides the result.
     */
    public static Boolean isOverfull(int id, BlockPos origin)
    { return TeleporterSavedData.isOverfull(id); }

    /**
     * Holds only static state, so no instances are made.
     */
    private TeleportManager() {}

    /**
     * Schedule a teleport to be executed after delayTicks.
     * Returns true if the teleport was scheduled, false if the player was recently teleported
     * or already has a pending teleport.
     */
    public static boolean scheduleTeleport(ServerPlayer player, Vec3 destination, int delayTicks) {
        UUID uuid = player.getUUID();

        if (isRecentlyTeleported(uuid)) {
            return false;
        }

        if (hasPendingTeleport(uuid)) {
            return false;
        }

        // Stores the dimension at scheduling time, and onServerTick teleports only if the player
        // is still in that dimension when the delay runs out.
        PENDING.add(new PendingTeleport(uuid, player.level().dimension(), destination, delayTicks));
        return true;
    }

    /**
     * Schedule with the default delay.
     */
    public static boolean scheduleTeleport(ServerPlayer player, Vec3 destination) {
        return scheduleTeleport(player, destination, DEFAULT_DELAY_TICKS);
    }

    /**
     * Linear scan of PENDING, which holds at most one entry per online player.
     */
    public static boolean hasPendingTeleport(UUID uuid) {
        for (PendingTeleport p : PENDING) {
            if (p.uuid.equals(uuid)) return true;
        }
        return false;
    }

    public static boolean isRecentlyTeleported(UUID uuid) {
        RecentEntry e = RECENT.get(uuid);
        // An entry at 0 or below counts as expired, even in the moment before the tick loop
        // removes it.
        return e != null && e.ticksLeft > 0;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent.Post event) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        // decrement recent timers, remove expired
        Iterator<Map.Entry<UUID, RecentEntry>> rit = RECENT.entrySet().iterator();
        // Runs before the pending loop, so a cooldown started later in this tick is first
        // decremented on the next one. For example, 100 reaches 0 and is removed after 100 more
        // ticks.
        while (rit.hasNext()) {
            Map.Entry<UUID, RecentEntry> entry = rit.next();
            RecentEntry re = entry.getValue();
            re.ticksLeft--;
            if (re.ticksLeft <= 0) rit.remove();
        }

        // Skips creating an iterator on the usual tick when nothing is queued.
        if (PENDING.isEmpty()) return;

        Iterator<PendingTeleport> it = PENDING.iterator();

        while (it.hasNext()) {
            PendingTeleport p = it.next();
            // With the default 30, the entry fires on the 30th server tick after scheduling.
            p.ticksLeft--;

            if (p.ticksLeft <= 0) {
                ServerPlayer player = server.getPlayerList().getPlayer(p.uuid);

                if (player != null) {
                    ServerLevel level = player.level();

                    // Sampling 0.1 below the feet picks the block the player stands on, not the
                    // block they are inside.
                    BlockPos feetPos = BlockPos.containing(player.getX(), player.getY() - 0.1, player.getZ());
                    BlockState stateAtFeet = level.getBlockState(feetPos);

                    // Stepping off the teleporter during the delay drops the request without
                    // teleporting or starting a cooldown.
                    if (!(stateAtFeet.getBlock() instanceof TeleportBlock)) {
                        // player moved away — cancel the pending teleport
                        it.remove();
                        continue;
                    }

                    // If the dimension differs, nothing happens and the entry is still removed
                    // below.
                    if (level.dimension().equals(p.dimension)) {
                        player.teleportTo(p.destination.x, p.destination.y, p.destination.z);

                        // The sound plays at the player's position after the move, so it is heard
                        // at the destination.
                        level.playSound(
                                null,
                                new BlockPos(((int) player.getX()), ((int) player.getY()), ((int) player.getZ())),
                                ModBlocks.TELEPORT_SOUND.get(),
                                SoundSource.BLOCKS,
                                1F,
                                1F
                        );
                        RECENT.put(p.uuid, new RecentEntry(RECENT_TICKS));
                    }
                }

                // Fired entries are removed whether the player teleported, was offline, or was in
                // another dimension.
                it.remove();
            }
        }
    }

    /**
     * ticksLeft stays mutable because the tick loop counts it down.
     */
    private static class PendingTeleport {
        final UUID uuid;
        final ResourceKey<net.minecraft.world.level.Level> dimension;
        final Vec3 destination;
        int ticksLeft;

        PendingTeleport(UUID uuid, ResourceKey<net.minecraft.world.level.Level> dimension, Vec3 destination, int ticksLeft) {
            this.uuid = uuid;
            this.dimension = dimension;
            this.destination = destination;
            this.ticksLeft = ticksLeft;
        }

        public UUID getUuid() { return uuid; }
    }

    /**
     * A mutable counter that the tick loop decrements in place.
     */
    private static class RecentEntry {
        int ticksLeft;
        RecentEntry(int ticksLeft) { this.ticksLeft = ticksLeft; }
    }

}
