// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<?>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { SCREENS.put(type, factory); }

    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, net.minecraft.client.Minecraft minecraft, int windowId, Component title, net.minecraft.network.FriendlyByteBuf extraData) {
        Inventory inventory = minecraft.player.getInventory();
        // An unregistered menu type throws here; Minecraft logs a warning and opens no screen.
        minecraft.setScreen(((ScreenConstructor<T, ?>) SCREENS.get(type)).create(type.create(windowId, inventory, extraData), inventory, title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<?>> { U create(T menu, Inventory inventory, Component title); }
}
