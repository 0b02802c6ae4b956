/*
 * A container menu with no item slots that carries a block position and one synced integer, the
 * teleport ID, for a teleporter block. It is built either directly or from a buffer that holds the
 * position followed by an int, the same order the factory in ModMenuTypes reads. The client can
 * change the synced value, and pressing button 1 on the server copies it into the
 * TeleportBlockEntity at that position. The menu stays open only while that block entity exists
 * and the player is within reach.
 */
package com.github.elsanor.teleportermod.menus;

import com.github.elsanor.teleportermod.block.TeleportBlockEntity;
import com.github.elsanor.teleportermod.registry.ModMenuTypes;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TeleportBlockMenu extends AbstractContainerMenu {

    private final BlockPos pos;
    private final Level level;
    /**
     * Holds exactly one int slot; addDataSlots registers it so the value is synchronised between
     * server and client while the menu is open.
     */
    private final ContainerData data;

    // Teleport ID is kept in a single data slot
    private static final int DATA_SLOT_TELEPORT_ID = 0;

    // Main constructor, also used by the menu type factory
    public TeleportBlockMenu(int windowId, Inventory playerInv, BlockPos pos, int teleportId) {
        super(ModMenuTypes.TELEPORT_BLOCK.get(), windowId);
        this.pos = pos;
        this.level = playerInv.player.level();
        this.data = new SimpleContainerData(1);
        // The initial ID is stored before the slot is registered, so the first sync already
        // carries it.
        this.data.set(DATA_SLOT_TELEPORT_ID, teleportId);
        addDataSlots(data);
    }

    // Constructor reading the position and teleport ID from a buffer
    public TeleportBlockMenu(int windowId, Inventory playerInv, FriendlyByteBuf buf) {
        // Reads the position first and the int second, so whatever writes the open-menu buffer
        // must use that same order.
        this(windowId, playerInv, buf.readBlockPos(), buf.readInt());
    }

    public int getTeleportId() {
        return data.get(DATA_SLOT_TELEPORT_ID);
    }

    public void setTeleportId(int id) {
        data.set(DATA_SLOT_TELEPORT_ID, id);
    }

    @Nullable
    public TeleportBlockEntity getBlockEntity() {
        BlockEntity be = level.getBlockEntity(pos);
        // Returns null when the chunk holds no block entity at pos or it is a different type, so
        // callers must check.
        return be instanceof TeleportBlockEntity tbe ? tbe : null;
    }

    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        // Only button 1 on the server side applies the ID; any other button, or any call on the
        // client, returns false.
        if (buttonId == 1 && player instanceof ServerPlayer) {
            // Apply the current teleport ID to the block entity
            TeleportBlockEntity be = getBlockEntity();
            if (be != null) {
                int newId = data.get(DATA_SLOT_TELEPORT_ID);
                be.setTeleportId(newId);
            }

            // Returns true even when the block entity is gone, so the click still counts as
            // handled and the ID is simply dropped.
            return true;
        }
        return false;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // There are no slots, so shift-clicking never moves anything.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu once the block entity is removed or the player moves beyond 4.0 blocks
        // of interaction range.
        return getBlockEntity() != null && player.canInteractWithBlock(pos, 4.0);
    }

}
