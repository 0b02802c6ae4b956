// Stand-in for Forge.
package net.minecraftforge.network;

public class ChannelBuilder {
    public static ChannelBuilder named(net.minecraft.resources.ResourceLocation name) { return new ChannelBuilder(); }
    /**
     * Ignores the name and any version settings.
     */
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
