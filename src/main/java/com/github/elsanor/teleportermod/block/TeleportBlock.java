/*
 * Defines a block with a boolean "active" state whose block entity is a TeleportBlockEntity.
 * Right-clicking it on the server opens that entity's menu. A server player who steps on it while
 * it is active is scheduled to teleport to the partner block that TeleportManager finds for the
 * entity's teleport id. Only the server gets a ticker, and that ticker calls the entity's tick.
 */
package com.github.elsanor.teleportermod.block;

import com.github.elsanor.teleportermod.util.TeleportManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class TeleportBlock extends Block implements EntityBlock {

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public TeleportBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New blocks start inactive, so stepping on them teleports nobody until something sets
        // ACTIVE to true.
        this.registerDefaultState(this.stateDefinition.any().setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TeleportBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker, so the lambda only runs on a server level, which makes the
        // ServerLevel cast hold. The TeleportBlockEntity cast assumes the entity is this block's
        // own, since the type argument is not checked.
        return level.isClientSide() ? null : (tickerLevel, pos, tickerState, blockEntity) -> ((TeleportBlockEntity) blockEntity).tick((ServerLevel) tickerLevel, pos);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof TeleportBlockEntity teleport) {
            serverPlayer.openMenu(teleport, buf -> {
                // Whatever reads this extra data must take the position first and then the id as
                // an int.
                buf.writeBlockPos(pos);
                buf.writeInt(teleport.getTeleportId());
            });
        }
        // SUCCESS is returned on both sides, including when no menu was opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (entity instanceof ServerPlayer player && state.getValue(ACTIVE)
                && level.getBlockEntity(pos) instanceof TeleportBlockEntity teleport) {
            BlockPos partner = TeleportManager.getPartner(teleport.getTeleportId(), pos);
            if (partner != null) {
                // Targets the bottom centre of the block above the partner. For example, partner
                // (10, 64, -3) gives (10.5, 65.0, -2.5), which puts the player on top of the
                // partner.
                TeleportManager.scheduleTeleport(player, Vec3.atBottomCenterOf(partner.above()));
            }
        }
    }
}
