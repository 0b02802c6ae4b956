/*
 * Keeps the shared teleporter map in step with the world save. Every time a server-side level
 * loads, the in-memory map is replaced with the contents of the file; every time one saves, the
 * current map is written back.
 */
package com.github.elsanor.teleportermod.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TeleportInitializer {

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        if (!event.getLevel().isClientSide()) {
            // Every server dimension fires this event, and each one reloads the whole map from the
            // same world-root file.
            TeleporterSavedData.setTeleportMap(TeleporterSavedData.loadFromFile((ServerLevel) event.getLevel()));
        }
    }

    @SubscribeEvent
    public static void onWorldSave(LevelEvent.Save event) {
        if (!event.getLevel().isClientSide()) {
            // Client-side levels are skipped, so the cast to ServerLevel only ever applies to
            // server levels.
            TeleporterSavedData.saveToFile(((ServerLevel) event.getLevel()), TeleporterSavedData.getTeleportMap());
        }
    }

}
