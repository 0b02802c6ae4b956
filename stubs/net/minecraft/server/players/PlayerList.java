// Stand-in for Minecraft.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerPlayer placeNewPlayer(ServerPlayer player) { players.add(player); return player; }
    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null); }
}
