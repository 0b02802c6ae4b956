/*
 * Block entity that binds a teleporter block to a numeric channel id, where -1 means no channel.
 * Changing the id unregisters the old channel from TeleportManager, registers the new one and
 * refreshes TeleporterSavedData after each step. Breaking the block does the same for the current
 * id. The ACTIVE block state is recomputed on load from whether the channel is paired, and on each
 * tick from pairing, free space and dimension. The id is saved under "TeleportId" and handed to
 * the menu opened for players.
 */
package com.github.elsanor.teleportermod.block;

import com.github.elsanor.teleportermod.menus.TeleportBlockMenu;
import com.github.elsanor.teleportermod.registry.ModBlockEntities;
import com.github.elsanor.teleportermod.util.TeleportManager;
import com.github.elsanor.teleportermod.util.TeleporterSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TeleportBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * -1 marks an unassigned block; setTeleportId registers only ids above -1, and tick ignores
     * ids at or below -1.
     */
    private int teleportId = -1;

    public TeleportBlockEntity(BlockPos pPos, BlockState state) {
        super(ModBlockEntities.TELEPORT_BLOCK_ENTITY.get(), pPos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (level != null && !level.isClientSide()) {
            BlockState state = level.getBlockState(this.worldPosition);
            boolean isReceiver = TeleporterSavedData.isPaired(teleportId);
            // On load ACTIVE mirrors pairing alone; the free-space and overworld checks are
            // applied by later ticks.
            level.setBlock(this.worldPosition, state.setValue(TeleportBlock.ACTIVE, isReceiver), Block.UPDATE_ALL);
            this.setChanged();
            level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public void setRemoved() {
        // Client copies and levels that do not save skip the channel bookkeeping.
        if (this.level == null || this.level.isClientSide() || this.level.noSave()) {
            super.setRemoved();
            return;
        }

        if (this.level.isLoaded(this.worldPosition)) {
            BlockState state = this.level.getBlockState(this.worldPosition);
            
            // setRemoved also fires when a chunk unloads, so the channel is released only when the
            // block at this position is no longer a TeleportBlock, that is, when it was broken or
            // replaced.
            if (!(state.getBlock() instanceof TeleportBlock)) {
                if (teleportId != -1) {
                    if (this.level instanceof ServerLevel serverLevel) {
                        TeleportManager.removeTeleport(teleportId, this.worldPosition, serverLevel);
                        TeleporterSavedData.updateTeleportState(teleportId, serverLevel);
                    }
                }
            }
        }

        super.setRemoved();
    }

    public void setTeleportId(int id) {
        // Channel changes take effect only in the overworld; calls in other dimensions are
        // ignored.
        if(!level.dimension().equals(Level.OVERWORLD)) return;
        int oldId = this.teleportId;

        if (!level.isClientSide()) {
            ServerLevel level = (ServerLevel) this.getLevel();


            // The old channel is released before the new id is stored, so the manager never lists
            // this position under two ids.
            if (oldId != -1) {
                TeleportManager.removeTeleport(oldId, this.worldPosition, level);
                TeleporterSavedData.updateTeleportState(oldId, level);
            }
            this.teleportId = id;
            // Choosing -1 leaves the block unregistered after the old channel was dropped.
            if (id > -1) {
                TeleportManager.addTeleport(id, this.worldPosition, level);
                TeleporterSavedData.updateTeleportState(id, level);
            }
            // Marks the entity dirty so the new id is written on the next save.
            this.setChanged();
        }
    }

    public int getTeleportId() {
        return this.teleportId;
    }

    public void setActive(boolean active) {
        if (this.level != null && !this.level.isClientSide()) {
            BlockState state = this.level.getBlockState(this.worldPosition);
            if (state.getBlock() instanceof TeleportBlock) {
                boolean currentActive = state.getValue(TeleportBlock.ACTIVE);
                // Writes the block only when ACTIVE actually changes, which avoids a block update
                // every tick.
                if (currentActive != active) {
                    this.level.setBlock(this.worldPosition, state.setValue(TeleportBlock.ACTIVE, active), Block.UPDATE_ALL);
                    this.setChanged();

                    this.level.sendBlockUpdated(this.worldPosition, state, state.setValue(TeleportBlock.ACTIVE, active), Block.UPDATE_ALL);
                }
            }

            ServerLevel level = (ServerLevel) this.getLevel();
            // Saved data is refreshed on every call, whether or not the state changed.
            TeleporterSavedData.updateTeleportState(this.teleportId, level);
        }
    }

    protected void tick(ServerLevel level, BlockPos pos) {
        if (!level.isClientSide()) {
            BlockEntity entity = level.getBlockEntity(pos);
            if (entity instanceof TeleportBlockEntity teleportBlockEntity) {
                boolean hasSpace = TeleporterSavedData.hasFreeSpace(level, pos);

                if(teleportId > -1) {
                    if (TeleporterSavedData.isPaired(teleportId)) {
                        // Only paired channels change state. For example, a paired channel 5 in
                        // the overworld turns inactive when hasFreeSpace reports false for this
                        // position, and active again once it reports true.
                        teleportBlockEntity.setActive(hasSpace && level.dimension().equals(Level.OVERWORLD));
                    }
                }
            }
        }
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.literal("Teleporter");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu gets the position and a copy of the current id; changes come back through the
        // update packet.
        return new TeleportBlockMenu(pContainerId, pPlayerInventory, this.worldPosition, this.teleportId);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("TeleportId", this.teleportId);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);

        // A missing key leaves the id at -1.
        input.getInt("TeleportId").ifPresent(id -> this.teleportId = id);
    }
}
