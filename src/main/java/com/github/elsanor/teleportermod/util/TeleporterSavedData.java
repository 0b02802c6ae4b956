/*
 * Holds the global map from teleport ID to teleporter positions in a static field, and stores it
 * as pretty-printed JSON in the world's data folder. Adding or removing a position writes the file
 * right away, and TeleportInitializer reloads or saves it when levels load or save. An ID forms a
 * working pair only when it has exactly two positions. getPartner, isPaired and
 * updateTeleportState all depend on that count, and updateTeleportState also needs two air blocks
 * above each teleporter before it marks the pair active.
 */
package com.github.elsanor.teleportermod.util;

import com.github.elsanor.teleportermod.block.TeleportBlock;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelResource;

public class TeleporterSavedData {

    /**
     * Shared by every level and every instance; the positions carry no dimension, so the same
     * coordinates in different dimensions are indistinguishable.
     */
    private static Map<Integer, List<BlockPos>> teleportMap = new HashMap<>();

    /**
     * Written into every save and compared on load, where a different value only prints a message.
     */
    private static final int CURRENT_VERSION = 1;

    public void addTeleport(int id, BlockPos pos, ServerLevel level) {
        // Creates the list on first use; a position already present is not added again, so
        // repeated calls keep the list unchanged.
        teleportMap.computeIfAbsent(id, k -> new ArrayList<>());
        List<BlockPos> list = teleportMap.get(id);

        if (!list.contains(pos)) {
            list.add(pos);
        }

        // Every change is written to disk at once, not batched with the world save.
        saveToFile(level, teleportMap);
    }

    public void removeTeleport(int id, BlockPos pos, ServerLevel level) {
        List<BlockPos> list = teleportMap.get(id);

        if (list != null) {
            list.remove(pos);

            // Drops empty lists so an unused ID disappears from the map and from the saved file.
            if (list.isEmpty()) {
                teleportMap.remove(id);
            }
        }

        saveToFile(level, teleportMap);
    }

    public static BlockPos getPartner(int id, BlockPos origin) {
        // Negative IDs are treated as unassigned and never have a partner.
        if (id > -1) {
            List<BlockPos> list = teleportMap.get(id);

            // Works only for exactly two positions. With [A, B] and origin A it returns B; with
            // three or more it returns null.
            if (list == null || list.size() != 2) return null;

            // If the origin is not in the list, the first stored position is returned.
            for (BlockPos pos : list) {
                if (!pos.equals(origin)) {
                    return pos;
                }
            }
        }

        return null;
    }

    public static boolean isOverfull(int id) {
        if (id > -1) {
            List<BlockPos> list = teleportMap.get(id);

            // True for three or more positions, meaning the ID is shared by too many teleporters
            // to pair.
            return list != null && list.size() > 2;
        }
        return false;
    }

    /**
     * Return true when the provided id has exactly two TeleportBlock positions.
     */
    public static boolean isPaired(int id) {
        if (id > -1) {
            List<BlockPos> list = teleportMap.get(id);

            return list != null && list.size() == 2;
        }
        return false;
    }

    public static boolean hasFreeSpace(Level level, BlockPos pos) {
        // Requires the two blocks directly above the teleporter to be air, leaving room for a
        // player to arrive.
        return level.getBlockState(pos.atY(pos.getY() + 1)).isAir()
                && level.getBlockState(pos.atY(pos.getY() + 2)).isAir();
    }

    // Updates the active block state of every teleporter with this id and notifies clients
    public static void updateTeleportState(int id, ServerLevel level) {
        // Levels other than the overworld are left untouched.
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return;
        }

        List<BlockPos> list = teleportMap.get(id);

        if (list == null) {
            return;
        }

        // A pair is active only when it has exactly two positions and both have free space; any
        // other count switches every listed block off.
        boolean active = list.size() == 2 && list.stream().allMatch(candidate -> hasFreeSpace(level, candidate));

        for (BlockPos pos : list) {
            BlockState state = level.getBlockState(pos);

            // Skips stored positions where a teleporter no longer stands.
            if (!(state.getBlock() instanceof TeleportBlock)) continue;

            BlockState newState = state.setValue(TeleportBlock.ACTIVE, active);

            // Block states are shared instances, so setValue hands back the same object when
            // ACTIVE already holds this value; comparing references avoids needless updates.
            if (state != newState) {
                level.setBlock(pos, newState, Block.UPDATE_ALL);

                // Explicitly notify clients of the block update
                level.sendBlockUpdated(pos, state, newState, Block.UPDATE_ALL);
            }
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect this class directly.
     */
    public static Map<Integer, List<BlockPos>> getTeleportMap() {
        return teleportMap;
    }

    /**
     * Replaces the whole map; earlier entries are discarded, not merged.
     */
    public static void setTeleportMap(Map<Integer, List<BlockPos>> teleportmap) {
        teleportMap = teleportmap;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The JSON shape written to disk: a version number beside the map.
     */
    private static class TeleportSave {
        int version;
        Map<Integer, List<BlockPos>> teleportMap;

        TeleportSave(int version, Map<Integer, List<BlockPos>> teleportMap) {
            this.version = version;
            this.teleportMap = teleportMap;
        }
    }

    public static void saveToFile(ServerLevel level, Map<Integer, List<BlockPos>> teleportMap) {
        try {
            // The file sits at data/teleporter_data.json under the world root, so all dimensions
            // share it.
            Path saveFile = level.getServer().getWorldPath(LevelResource.ROOT)
                    .resolve("data")
                    .resolve("teleporter_data.json");

            Files.createDirectories(saveFile.getParent());

            TeleportSave save = new TeleportSave(CURRENT_VERSION, teleportMap);
            String json = GSON.toJson(save);

            // Overwrites the whole file each time; I/O errors are printed and the in-memory map
            // remains.
            Files.writeString(saveFile, json);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Map<Integer, List<BlockPos>> loadFromFile(ServerLevel level) {
        try {
            Path saveFile = level.getServer().getWorldPath(LevelResource.ROOT)
                    .resolve("data")
                    .resolve("teleporter_data.json");

            // A world with no file yet starts with an empty map.
            if (!Files.exists(saveFile)) {
                return new HashMap<>();
            }

            String json = Files.readString(saveFile);

            // Try reading as versioned save
            TeleportSave save = GSON.fromJson(json, TeleportSave.class);

            // A file without the wrapper leaves teleportMap null, which falls through to the
            // fallback below.
            if (save != null && save.teleportMap != null) {
                // A version mismatch is only reported; the data is still returned as it is.
                if (save.version != CURRENT_VERSION) {
                    System.out.println("[TeleporterMod] Stara wersja danych: " + save.version);
                }
                return save.teleportMap;
            }

            // fallback for files without version
            Type oldType = new TypeToken<Map<Integer, List<BlockPos>>>() {}.getType();
            // Reads the file as a bare ID-to-positions map.
            return GSON.fromJson(json, oldType);

        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

}
