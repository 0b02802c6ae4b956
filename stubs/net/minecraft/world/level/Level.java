// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private final boolean isClientSide;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this.dimension = dimension; this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean noSave() { return false; }
    /**
     * Treats any height from -64 to 319 as loaded; Minecraft also needs the chunk loaded.
     */
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        Block old = getBlockState(pos).getBlock();
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old == state.getBlock()) blockEntity.setBlockState(state);
        else {
            if (blockEntity != null) blockEntities.remove(pos).setRemoved();
            addBlockEntity(pos, state);
        }
        // Always true, where Minecraft reports false when nothing changed.
        return true;
    }

    private void addBlockEntity(BlockPos pos, BlockState state) {
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) return;
        BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
        blockEntity.setLevel(this);
        blockEntities.put(pos, blockEntity);
        blockEntity.onLoad();
    }

    protected void tickBlockEntities() {
        // Asks for a ticker on every pass; Minecraft binds one when the block entity is
        // registered.
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }
}
