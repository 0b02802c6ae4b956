// Stand-in for Minecraft.
package net.minecraft.client.color.block;

import java.util.*;

import net.minecraft.world.level.block.Block;

public class BlockColors {
    private final Map<Block, BlockColor> blockColors = new HashMap<>();

    public void register(BlockColor color, Block... blocks) { for (Block block : blocks) blockColors.put(block, color); }
    public int getColor(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockAndTintGetter level, net.minecraft.core.BlockPos pos, int tintIndex) {
        // Unregistered block throws here; Minecraft returns -1.
        return blockColors.get(state.getBlock()).getColor(state, level, pos, tintIndex);
    }
}
