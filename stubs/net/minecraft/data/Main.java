// Stand-in for Minecraft: the data run, --output DIR with --client or --all.
package net.minecraft.data;

import java.util.List;

import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        // Without --output, uses the first argument; Minecraft defaults to generated.
        DataGenerator generator = new DataGenerator(java.nio.file.Path.of(options.get(options.indexOf("--output") + 1)));
        ModLoader.loadMods();
        ModLoader.postEvent(new net.minecraftforge.data.event.GatherDataEvent(generator, new net.minecraftforge.common.data.ExistingFileHelper(), options.contains("--client") || options.contains("--all")));
        generator.run();
    }
}
