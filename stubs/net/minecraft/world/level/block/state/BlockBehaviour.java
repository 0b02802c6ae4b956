// Stand-in for Minecraft; it keeps only a block's id.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) { java.util.Objects.requireNonNull(properties.id, "Block id not set"); }

    protected InteractionResult useWithoutItem(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player, net.minecraft.world.phys.BlockHitResult hitResult) { return InteractionResult.PASS; }

    public static class Properties {
        private ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }
        /**
         * noOcclusion, strength, mapColor and requiresCorrectToolForDrops are ignored here;
         * Minecraft stores them on the properties.
         */
        public Properties noOcclusion() { return this; }
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
        public Properties mapColor(net.minecraft.world.item.DyeColor color) { return this; }
        public Properties requiresCorrectToolForDrops() { return this; }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
    }
}
