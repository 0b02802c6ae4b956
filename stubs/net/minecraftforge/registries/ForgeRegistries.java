// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.*;

public class ForgeRegistries {
    public static final ForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = create("sound_event");
    public static final ForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS = create("block");
    public static final ForgeRegistry<net.minecraft.world.item.Item> ITEMS = create("item");
    public static final ForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final ForgeRegistry<net.minecraft.world.inventory.MenuType<?>> MENU_TYPES = create("menu");

    /**
     * A plain map, not backed by the game's own registries.
     */
    private static <V> ForgeRegistry<V> create(String name) { return new ForgeRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name))); }
}
