/*
 * Client screen for the teleporter menu, showing the channel id in a read-only field between two
 * arrow buttons. Each arrow steps the id by one within -1 to 99, updates the menu locally and
 * sends UpdateTeleportIdPacket with the block position and new id to the server. A red warning
 * appears while TeleportManager reports the channel overfull for this position; the check is
 * repeated on every label render.
 */
package com.github.elsanor.teleportermod.gui;

import com.github.elsanor.teleportermod.TeleporterMod;
import com.github.elsanor.teleportermod.menus.TeleportBlockMenu;
import com.github.elsanor.teleportermod.network.ModMessages;
import com.github.elsanor.teleportermod.network.UpdateTeleportIdPacket;
import com.github.elsanor.teleportermod.util.TeleportManager;

import java.util.Objects;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TeleportBlockScreen extends AbstractContainerScreen<TeleportBlockMenu> {
    private EditBox idField;
    private Button leftButton;
    private Button rightButton;
    /**
     * Panel origin cached in init for placing widgets.
     */
    private int x, y;
    /**
     * Overfull flag, set in the constructor and refreshed after each id change and on each label
     * render.
     */
    private Boolean isChannelUsedAlready;

    private static final ResourceLocation BACKGROUND_TEXTURE = ResourceLocation.fromNamespaceAndPath(TeleporterMod.MODID, "textures/gui/teleporter_gui.png");

    private final Component desc = Component.translatable("container_desc");
    private final Component channelUsedAlready = Component.translatable("container_channelUsedAlready");


    public TeleportBlockScreen(TeleportBlockMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);

        // Panel size in pixels; set before init, which centers the panel from these values.
        this.imageWidth = 180;
        this.imageHeight = 50;

        // requireNonNull makes the screen fail at once if the menu has no block entity.
        this.isChannelUsedAlready = TeleportManager.isOverfull(menu.getTeleportId(), Objects.requireNonNull(menu.getBlockEntity()).getBlockPos());
    }

    @Override
    protected void init() {
        super.init();
        x = this.leftPos;
        y = this.topPos;

        // A 20-pixel field centered on the panel: x + 180 / 2 - 10 places it from x + 80 to x +
        // 100.
        idField = new NonEditableEditBox(font, x + imageWidth / 2 -10, y + 16, 20, 20, Component.literal(""));
        idField.setValue(String.valueOf(menu.getTeleportId()));
        idField.setFocused(false);
        idField.setCanLoseFocus(true);
        idField.setEditable(false);
        addRenderableWidget(idField);

        // The left button sits at x + 60 and the right button at x + 110, each 10 wide beside the
        // field; y + 21 centers the 10-tall buttons on the 20-tall field that starts at y + 16.
        leftButton = Button.builder(Component.literal("◂"), btn -> updateTeleportId(-1))
                .size(10, 10)
                .pos(x + imageWidth / 2 - 30, y + 21).build();
        addRenderableWidget(leftButton);

        rightButton = Button.builder(Component.literal("▸"), btn -> updateTeleportId(1))
                .size(10, 10)
                .pos(x + imageWidth / 2 + 20, y + 21).build();
        addRenderableWidget(rightButton);
    }

    private void updateTeleportId(int delta) {
        try {
            int newId = menu.getTeleportId() + delta;

            // The id must stay within -1 (no channel) to 99; for example, pressing right at 99
            // gives 100, which is dropped with no packet sent.
            if(newId >= -1 && newId < 100) {
                idField.setValue(String.valueOf(newId));
                menu.setTeleportId(newId);
                ModMessages.sendToServer(new UpdateTeleportIdPacket(menu.getBlockEntity().getBlockPos(), newId));
            }
        } catch (NumberFormatException ignored) {

        }

        // Rechecked after the change so the warning follows the newly chosen channel.
        this.isChannelUsedAlready = TeleportManager.isOverfull(menu.getTeleportId(), menu.getBlockEntity().getBlockPos());
    }

    @Override
    protected void renderBg(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;

        // Draws the background texture over the panel rectangle from (x, y) to (x + imageWidth, y
        // + imageHeight).
        gfx.blit(BACKGROUND_TEXTURE, x, y, x + imageWidth, y + imageHeight, 0f, 1f, 0f, 1f );
    }

    @Override
    protected void renderLabels(GuiGraphics gfx, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel origin; colors are ARGB with full alpha.
        gfx.drawString(font, desc, titleLabelX, titleLabelY, 0xFF404040, false);

        this.isChannelUsedAlready = TeleportManager.isOverfull(menu.getTeleportId(), menu.getBlockEntity().getBlockPos());
        if(isChannelUsedAlready) {
            String message = channelUsedAlready.getString();
            int textWidth = font.width(message);
            int centerX = imageWidth / 2 - textWidth / 2;
            int posY = titleLabelY + 33;

            gfx.drawString(font, message, centerX, posY, 0xFFFF0000, false);
        }
    }
}
