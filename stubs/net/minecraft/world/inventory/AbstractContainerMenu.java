// Stand-in for Minecraft; it syncs no data slots.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;

    /**
     * Drops containerId; Minecraft keeps it as the menu's id.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> getType() { return menuType; }
    protected void addDataSlots(ContainerData data) {}
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract net.minecraft.world.item.ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
}
