// Stand-in for Minecraft.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class MinecraftServer {
    private final Path worldFolder;
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this, net.minecraft.world.level.Level.OVERWORLD);

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        net.minecraftforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);
        BusGroup.DEFAULT.post(new LevelEvent.Load(overworld));
    }

    public Path getWorldPath(net.minecraft.world.level.storage.LevelResource resource) { return worldFolder.resolve(resource.getId()); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return overworld; }
    public void saveAllChunks() { BusGroup.DEFAULT.post(new LevelEvent.Save(overworld)); }

    /**
     * Ticks only the overworld and posts only Post; Minecraft also posts Pre and ticks every
     * level.
     */
    public void tickServer() { overworld.tick(); BusGroup.DEFAULT.post(new net.minecraftforge.event.TickEvent.ServerTickEvent.Post()); }
}
