// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public ServerLevel(MinecraftServer server, net.minecraft.resources.ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }

    public MinecraftServer getServer() { return server; }
    public void playSound(net.minecraft.world.entity.player.Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }

    public void tick() {
        tickBlockEntities();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            BlockPos on = BlockPos.containing(player.getX(), player.getY() - 0.2, player.getZ());
            net.minecraft.world.level.block.state.BlockState state = getBlockState(on);
            state.getBlock().stepOn(this, on, state, player);
            // Sets null here; Minecraft falls back to the inventory menu.
            if (player.containerMenu != null && !player.containerMenu.stillValid(player)) { player.containerMenu = null; net.minecraft.client.Minecraft.getInstance().screen = null; }
        }
    }
}
