// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final BlockColors blockColors = new BlockColors();
    public final Font font = new Font();
    public net.minecraft.server.level.ServerPlayer player;
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public BlockColors getBlockColors() { return blockColors; }

    /**
     * Always 427 by 240 here; Minecraft uses the scaled window size.
     */
    public void setScreen(AbstractContainerScreen<?> screen) { (this.screen = screen).init(this, 427, 240); }
}
