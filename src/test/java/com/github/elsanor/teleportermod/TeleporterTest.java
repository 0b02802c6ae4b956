/*
 * Checks the teleporter mod on the stub server with Example's helpers. Each test starts a fresh
 * server in a JUnit temp folder, with one player beside A. The tests cover registration and tint,
 * the channel screen, pairing and ACTIVE, the step-on delay and return, breaking, persistence over
 * a restart, and the data run.
 */
package com.github.elsanor.teleportermod;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.elsanor.teleportermod.block.*;
import com.github.elsanor.teleportermod.registry.ModBlocks;
import com.github.elsanor.teleportermod.util.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.*;

class TeleporterTest {
    /**
     * 10 blocks apart along x at y 64; a player at y 65 stands on one.
     */
    static final BlockPos A = new BlockPos(0, 64, 0), B = new BlockPos(10, 64, 0), C = new BlockPos(20, 64, 0);
    @org.junit.jupiter.api.io.TempDir Path world;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        // Mods load first because the server constructor already posts the level Load event.
        net.minecraftforge.fml.ModLoader.loadMods();
        server = new MinecraftServer(world);
        level = server.overworld();
        player = server.getPlayerList().placeNewPlayer(new ServerPlayer(level));
        // z 2 floors to block z 2, so the player is beside A, not on it.
        player.teleportTo(0, 65, 2);
    }

    TeleportBlockEntity linked(BlockPos pos, int channel) {
        var teleport = place(level, pos, DyeColor.RED);
        teleport.setTeleportId(channel);
        return teleport;
    }

    /**
     * True if any position is ACTIVE, so assertFalse(active(A, B)) means neither is.
     */
    boolean active(BlockPos... positions) { return Arrays.stream(positions).anyMatch(pos -> level.getBlockState(pos).getValue(TeleportBlock.ACTIVE)); }
    void ticks(int count) { for (int i = 0; i < count; i++) server.tickServer(); }

    @Test
    void loadingRegistersTeleportersAndTab() {
        assertEquals(1, ModBlocks.TELEPORT_BLOCKS.get(DyeColor.RED).get().asItem().getDefaultMaxStackSize());
        // 18 entries, two more than the 16 dye colours.
        assertEquals(18, ModBlocks.TAB.get().getDisplayItems().size());
    }

    @Test
    void clientSetupTintsTeleportersWithTheirDye() {
        assertEquals(0x0000FF, net.minecraft.client.Minecraft.getInstance().getBlockColors().getColor(place(level, A, DyeColor.BLUE).getBlockState(), null, A, 0));
    }

    @Test
    void placedTeleporterIsUnlinkedAndInactive() {
        assertEquals(-1, place(level, A, DyeColor.RED).getTeleportId());
        assertFalse(active(A));
    }

    @Test
    void usedTeleporterShowsItsChannelThatTypingCannotChange() {
        var screen = use(player, linked(A, 7).getBlockPos());
        // Focuses the empty-label widget; typing '5' is rejected and channel 7 stays first in the
        // rendered texts.
        click(screen, "");
        assertFalse(screen.charTyped('5', 0));
        assertEquals(List.of("7", "◂", "▸", "Teleporter channel"), text(screen).stream().map(Text::text).toList());
    }

    @Test
    void arrowsMoveChannelWithinBoundsAndMenuButtonAppliesIt() {
        var teleport = place(level, A, DyeColor.RED);
        // Each use opens a fresh screen: ◂ leaves -1, while ▸ from -1 gives 0 and writes A under 0
        // to the file at once.
        click(use(player, A), "◂");
        assertEquals(-1, teleport.getTeleportId());
        click(use(player, A), "▸");
        assertEquals(Map.of(0, List.of(A)), TeleporterSavedData.loadFromFile(level));
        teleport.setTeleportId(99);
        click(use(player, A), "▸");
        assertEquals(99, teleport.getTeleportId());
        ((com.github.elsanor.teleportermod.menus.TeleportBlockMenu) player.containerMenu).setTeleportId(5);
        // Button id 1 applies the menu's pending channel, 5, to the block entity.
        player.containerMenu.clickMenuButton(player, 1);
        assertEquals(5, teleport.getTeleportId());
        var screen = use(player, A);
        // Nine blocks off in z, a ▸ click leaves the channel at 5, and the next tick drops the
        // menu.
        player.teleportTo(0, 65, 9);
        click(screen, "▸");
        assertEquals(5, teleport.getTeleportId());
        ticks(1);
        assertNull(player.containerMenu);
        var nether = place(new ServerLevel(server, net.minecraft.world.level.Level.NETHER), A, DyeColor.RED);
        nether.setTeleportId(2);
        assertEquals(-1, nether.getTeleportId());
    }

    @Test
    void pairIsActiveUntilBlockedOrJoinedByAThird() {
        linked(A, 1);
        linked(B, 1);
        // A block two above B, at y 66, keeps the pair inactive; clearing it makes both active
        // again.
        level.setBlock(B.above().above(), Blocks.DIAMOND_BLOCK.defaultBlockState(), 3);
        ticks(1);
        assertFalse(active(A, B));
        level.setBlock(B.above().above(), Blocks.AIR.defaultBlockState(), 3);
        ticks(1);
        assertTrue(active(A) && active(B));
        assertEquals(B, TeleporterSavedData.getPartner(1, A));
        // A third member on channel 1 deactivates all three with no tick and clears A's partner.
        linked(C, 1);
        assertFalse(active(A, B, C));
        assertNull(TeleporterSavedData.getPartner(1, A));
        assertTrue(text(use(player, A)).contains(new Text("Channel used already!", 0xFFFF0000)));
    }

    @Test
    void standingOnActiveTeleporterSendsPlayerToPartnerOnce() {
        linked(A, 1);
        player.teleportTo(0.5, 65, 0.5);
        ticks(31);
        linked(B, 1);
        assertTrue(TeleportManager.scheduleTeleport(player, new net.minecraft.world.phys.Vec3(9, 9, 9), 2));
        player.teleportTo(0.5, 70, 0.5);
        ticks(2);
        // Back on A, x stays 0.5 for 29 ticks and the 30th moves the player to 10.5, 65, 0.5, B's
        // top centre.
        player.teleportTo(0.5, 65, 0.5);
        ticks(29);
        assertEquals(0.5, player.getX());
        ticks(1);
        assertEquals(List.of(10.5, 65.0, 0.5), List.of(player.getX(), player.getY(), player.getZ()));
        // On B the player stays through 100 ticks, with one sound played, and is back on A within
        // 31 more.
        ticks(100);
        assertEquals(10.5, player.getX());
        assertEquals(List.of(ModBlocks.TELEPORT_SOUND.get()), level.playedSounds);
        ticks(31);
        assertEquals(0.5, player.getX());
    }

    @Test
    void breakingTeleporterTakesItOffItsChannel() {
        linked(A, 1);
        linked(B, 1);
        use(player, A);
        // Breaking A with its menu open leaves B alone and inactive on channel 1, and the next
        // tick closes the menu.
        level.setBlock(A, Blocks.AIR.defaultBlockState(), 3);
        assertEquals(Map.of(1, List.of(B)), TeleporterSavedData.loadFromFile(level));
        assertFalse(active(B));
        ticks(1);
        assertNull(player.containerMenu);
    }

    @Test
    void channelsSurviveSaveAndRestart() throws Exception {
        Map<String, Integer> saved = new HashMap<>();
        // saved::put acts as the ValueOutput and the lambda below as the ValueInput, so the stored
        // int round-trips through the map.
        linked(A, 1).saveWithoutMetadata(saved::put);
        server.saveAllChunks();
        // With the in-memory map emptied, channel 1 has to come back from the world folder.
        TeleporterSavedData.setTeleportMap(Map.of());
        new MinecraftServer(world);
        assertEquals(Map.of(1, List.of(A)), TeleporterSavedData.getTeleportMap());
        var loaded = new TeleportBlockEntity(A, level.getBlockState(A));
        loaded.loadWithComponents(key -> Optional.ofNullable(saved.get(key)));
        assertEquals(1, loaded.getTeleportId());
        // Keys are channel numbers, each holding a list of x, y, z positions.
        Files.writeString(world.resolve("data/teleporter_data.json"), "{\"4\": [{\"x\": 0, \"y\": 64, \"z\": 0}]}");
        assertEquals(Map.of(4, List.of(A)), TeleporterSavedData.loadFromFile(level));
    }

    @Test
    void dataRunWritesStatesAndModels() throws Exception {
        // Lime's blockstate, block model and item model must each name the block model.
        net.minecraft.data.Main.main(new String[] {"--all", "--output", world.toString()});
        for (String folder : List.of("blockstates", "models/block", "models/item")) {
            assertTrue(Files.readString(world.resolve("assets/teleportermod/" + folder + "/lime_teleporter.json")).contains("\"teleportermod:block/lime_teleporter\""));
        }
    }
}
