// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(Component message, OnPress onPress) { super(0, 0, 150, 20, message); this.onPress = onPress; }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void onClick(double mouseX, double mouseY) { onPress.onPress(this); }
    /**
     * Draws only the label text, without the button background that Minecraft draws.
     */
    public void render(net.minecraft.client.gui.GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawString(net.minecraft.client.Minecraft.getInstance().font, getMessage(), getX() + 2, getY() + 1, 0xFFFFFFFF, true); }

    public interface OnPress { void onPress(Button button); }

    public record Builder(Button build) {
        public Builder pos(int x, int y) { build.x = x; build.y = y; return this; }
        public Builder size(int width, int height) { build.width = width; build.height = height; return this; }
    }
}
