// Stand-in for Forge.
package net.minecraftforge.client.model.generators;

public record ModelFile(net.minecraft.resources.ResourceLocation getLocation) {}
