// Stand-in for Minecraft, with what it takes from Screen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class AbstractContainerScreen<T extends net.minecraft.world.inventory.AbstractContainerMenu> {
    protected int imageWidth = 176, imageHeight = 166, titleLabelX = 8, titleLabelY = 6, leftPos, topPos;
    protected final T menu;
    protected Font font;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;

    /**
     * The title is dropped here; Minecraft keeps it as the screen's title.
     */
    public AbstractContainerScreen(T menu, net.minecraft.world.entity.player.Inventory playerInventory, Component title) { this.menu = menu; }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {}
    protected <W extends AbstractWidget> W addRenderableWidget(W widget) { children.add(widget); return widget; }
    public List<AbstractWidget> children() { return children; }
    public boolean charTyped(char codePoint, int modifiers) { return focused != null && focused.charTyped(codePoint, modifiers); }

    protected void init() {}

    public final void init(net.minecraft.client.Minecraft minecraft, int width, int height) {
        font = minecraft.font;
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
        init();
    }

    /**
     * Draws no slots, items or tooltips, which Minecraft's version also draws.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        children.forEach(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
        renderLabels(graphics, mouseX, mouseY);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : children) {
            if (!widget.mouseClicked(mouseX, mouseY, button)) continue;
            if (focused != null) focused.setFocused(false);
            (focused = widget).setFocused(true);
            return true;
        }
        return false;
    }
}
