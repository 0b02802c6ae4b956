/*
 * Data generator that writes block states, block models and item models. Each teleport block, and
 * the diamond block, gets a cube model that uses the block's own texture on all six faces.
 */
package com.github.elsanor.teleportermod.datagen;

import com.github.elsanor.teleportermod.TeleporterMod;
import com.github.elsanor.teleportermod.registry.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, TeleporterMod.MODID, exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        simpleBlockWithItem(Blocks.DIAMOND_BLOCK, cubeAll(Blocks.DIAMOND_BLOCK));

        for(RegistryObject<Block> block : ModBlocks.TELEPORT_BLOCKS.values()) {
            simpleBlockWithItem(block.get(), cubeAll(block.get()));
        }
    }

    /**
     * Produces the same single-texture cube block state and item model for one registered block.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
