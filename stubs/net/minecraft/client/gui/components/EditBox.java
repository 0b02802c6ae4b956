// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private boolean isEditable = true;

    public EditBox(Font font, int x, int y, int width, int height, net.minecraft.network.chat.Component message) { super(x, y, width, height, message); this.font = font; }

    public void setValue(String text) { value = text; }
    public void setEditable(boolean enabled) { isEditable = enabled; }
    public void setCanLoseFocus(boolean canLoseFocus) {}
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawString(font, value, getX() + 4, getY() + 6, isEditable ? 0xFFE0E0E0 : 0xFF707070, true); }

    /**
     * Appends any char at the end, ignoring the 32-character default limit Minecraft keeps.
     */
    public boolean charTyped(char codePoint, int modifiers) { if (!isFocused() || !isEditable) return false; value += codePoint; return true; }
}
