/*
 * An EditBox whose charTyped returns false without calling the EditBox version, so typed
 * characters are dropped instead of being added to its text.
 */
package com.github.elsanor.teleportermod.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class NonEditableEditBox extends EditBox {

    public NonEditableEditBox(Font font, int x, int y, int width, int height, Component message) {
        super(font, x, y, width, height, message);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        return false;
    }
}
