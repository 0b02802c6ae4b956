/*
 * Runs the mod once on the stub server and prints what it sees. It prints the creative tab's item
 * ids first. For a red teleporter at x 0 and a blue one at x 10, it prints the screen text,
 * channel and ACTIVE state after two ▸ clicks and a tick. It then prints the player's x and sounds
 * after 30 ticks on red, red's state once blue is gone, and the map a second server reads back.
 * TeleporterTest imports its static helpers.
 */
package example;

import com.github.elsanor.teleportermod.block.*;
import com.github.elsanor.teleportermod.registry.ModBlocks;

import java.nio.file.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.DyeColor;

// Plays the host: a player links two teleporters, uses one, breaks the other; the server restarts.
public class Example {
    public static void main(String[] args) throws Exception {
        net.minecraftforge.fml.ModLoader.loadMods();
        System.out.println("Creative tab: " + ModBlocks.TAB.get().getDisplayItems().stream().map(stack -> net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(stack.getItem())).toList());
        Path world = Files.createTempDirectory("world");
        var server = new MinecraftServer(world);
        var level = server.overworld();
        var player = server.getPlayerList().placeNewPlayer(new ServerPlayer(level));
        for (int x : new int[] {0, 10}) {
            BlockPos pos = new BlockPos(x, 64, 0);
            var teleport = place(level, pos, x == 0 ? DyeColor.RED : DyeColor.BLUE);
            player.teleportTo(x, 65, 2);
            var screen = use(player, pos);
            click(screen, "▸");
            click(screen, "▸");
            // One tick runs the stub level's block-entity update and menu check before the screen
            // and ACTIVE are read.
            server.tickServer();
            System.out.println("Screen after ▸ ▸: " + text(screen) + "; channel " + teleport.getTeleportId() + ", active " + level.getBlockState(pos).getValue(TeleportBlock.ACTIVE));
        }
        // x 0.5 centres the player on red; the stub level checks y 64.8, 0.2 below the feet, which
        // floors to block 64.
        player.teleportTo(0.5, 65, 0.5);
        // TeleporterTest expects the move on the 30th tick standing on the block, not the 29th.
        for (int tick = 0; tick < 30; tick++) server.tickServer();
        System.out.println("After 30 ticks on red: player at x " + player.getX() + ", sounds " + level.playedSounds);
        level.setBlock(new BlockPos(10, 64, 0), net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
        System.out.println("Blue broken: red active " + level.getBlockState(new BlockPos(0, 64, 0)).getValue(TeleportBlock.ACTIVE));
        server.saveAllChunks();
        // Its constructor posts the level Load event on the same folder before the map is printed.
        new MinecraftServer(world);
        System.out.println("Restarted, channel map read back: " + com.github.elsanor.teleportermod.util.TeleporterSavedData.getTeleportMap());
    }

    public static TeleportBlockEntity place(ServerLevel level, BlockPos pos, DyeColor color) {
        level.setBlock(pos, ModBlocks.TELEPORT_BLOCKS.get(color).get().defaultBlockState(), 3);
        return (TeleportBlockEntity) level.getBlockEntity(pos);
    }

    public static AbstractContainerScreen<?> use(ServerPlayer player, BlockPos pos) {
        player.level().getBlockState(pos).useWithoutItem(player.level(), player, new net.minecraft.world.phys.BlockHitResult(pos));
        return net.minecraft.client.Minecraft.getInstance().screen;
    }

    public static void click(AbstractContainerScreen<?> screen, String label) {
        // Takes the first child whose message matches, else throws NoSuchElementException; the
        // click lands on the widget's top-left corner with button 0.
        var widget = screen.children().stream().filter(child -> child.getMessage().getString().equals(label)).findFirst().orElseThrow();
        screen.mouseClicked(widget.getX(), widget.getY(), 0);
    }

    public static java.util.List<GuiGraphics.Text> text(AbstractContainerScreen<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return graphics.texts;
    }
}
