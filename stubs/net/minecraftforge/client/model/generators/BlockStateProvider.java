// Stand-in for Forge.
package net.minecraftforge.client.model.generators;

import java.io.*;
import java.nio.file.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements net.minecraft.data.DataProvider {
    private final net.minecraft.data.PackOutput output;

    /**
     * The ExistingFileHelper is ignored, so textures are not checked for existence as Forge does.
     */
    public BlockStateProvider(net.minecraft.data.PackOutput output, String modid, net.minecraftforge.common.data.ExistingFileHelper exFileHelper) { this.output = output; }

    protected abstract void registerStatesAndModels();
    /**
     * Forge's run takes a CachedOutput and saves after registration; this one writes during it.
     */
    public void run() { registerStatesAndModels(); }

    private void write(Block block, String folder, String json) {
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(block);
        Path path = output.getOutputFolder().resolve("assets/" + name.getNamespace() + "/" + folder + "/" + name.getPath() + ".json");
        try {
            Files.writeString(Files.createDirectories(path.getParent()).resolve(path.getFileName()), json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ModelFile cubeAll(Block block) {
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(block);
        ModelFile model = new ModelFile(ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "block/" + name.getPath()));
        write(block, "models/block", "{\"parent\": \"minecraft:block/cube_all\", \"textures\": {\"all\": \"" + model.getLocation() + "\"}}");
        return model;
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        write(block, "blockstates", "{\"variants\": {\"\": {\"model\": \"" + model.getLocation() + "\"}}}");
        write(block, "models/item", "{\"parent\": \"" + model.getLocation() + "\"}");
    }
}
