// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<Text> texts = new ArrayList<>();

    public record Text(String text, int color) {}

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { texts.add(new Text(text, color)); }
    public void drawString(Font font, net.minecraft.network.chat.Component text, int x, int y, int color, boolean dropShadow) { drawString(font, text.getString(), x, y, color, dropShadow); }

    public void blit(net.minecraft.resources.ResourceLocation texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        // Only checks the texture file exists, unlike Minecraft, which draws it.
        Objects.requireNonNull(GuiGraphics.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), "Missing texture " + texture);
    }
}
