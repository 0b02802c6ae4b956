// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Plain Block here; Minecraft's air is an AirBlock.
     */
    public static final Block AIR = register("air", BlockBehaviour.Properties.of());
    public static final Block DIAMOND_BLOCK = register("diamond_block", BlockBehaviour.Properties.of());

    private static Block register(String name, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(ForgeRegistries.BLOCKS.getRegistryKey(), ResourceLocation.withDefaultNamespace(name));
        Block block = new Block(properties.setId(key));
        ForgeRegistries.BLOCKS.register(key.location(), block);
        return block;
    }
}
