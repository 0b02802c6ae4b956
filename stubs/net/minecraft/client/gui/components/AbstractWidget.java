// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    int x, y;
    protected int width, height;
    private final Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public abstract void render(net.minecraft.client.gui.GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
    public void onClick(double mouseX, double mouseY) {}
    public boolean charTyped(char codePoint, int modifiers) { return false; }
    public void setFocused(boolean focused) { this.focused = focused; }
    public boolean isFocused() { return focused; }
    public int getX() { return x; }
    public int getY() { return y; }
    public Component getMessage() { return message; }

    /**
     * Unlike Minecraft, this stub ignores active and visible and plays no click sound before
     * onClick.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onClick(mouseX, mouseY);
        return true;
    }
}
