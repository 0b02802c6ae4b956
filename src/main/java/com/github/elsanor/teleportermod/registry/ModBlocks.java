/*
 * Declares the mod's blocks, items, sound event and creative tab through deferred registers under
 * "teleportermod". Teleporter blocks and their block items are created only inside register, one
 * for each dye colour, and kept in TELEPORT_BLOCKS, which ModBlockEntities and the creative tab
 * read later. register then attaches all four deferred registers to the bus, so it must be called
 * before registration runs.
 */
package com.github.elsanor.teleportermod.registry;

import com.github.elsanor.teleportermod.block.TeleportBlock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "teleportermod");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "teleportermod");

    /**
     * Filled by register with one entry per DyeColor; as a HashMap, its iteration order is
     * unspecified.
     */
    public static final Map<DyeColor, RegistryObject<Block>> TELEPORT_BLOCKS = new HashMap<>();

    /**
     * Plain crafting items with no behaviour of their own; the creative tab lists both.
     */
    public static final RegistryObject<Item> TELEPORTER_STAND =
            ITEMS.register("teleporter_stand", () ->
                    new Item(new Item.Properties().setId(ITEMS.key("teleporter_stand"))));
    public static final RegistryObject<Item> TELEPORTER_CORE =
            ITEMS.register("teleporter_core", () ->
                    new Item(new Item.Properties().setId(ITEMS.key("teleporter_core"))));

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "teleportermod");

    /**
     * Creates a variable-range sound whose id is "teleportermod:" plus the given name.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("teleportermod", name)
        ));
    }
    /**
     * TeleportManager plays this sound at the arrival point after each teleport.
     */
    public static final RegistryObject<SoundEvent> TELEPORT_SOUND = registerSoundEvent("block.teleport_sound");

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "teleportermod");
    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_MODE_TABS.register("teleports", () -> CreativeModeTab.builder()
            .title(Component.translatable("creative_tab_name"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> {
                // Use the first teleport block as the icon
                RegistryObject<Block> firstBlock = TELEPORT_BLOCKS.values().iterator().next();
                return new ItemStack(firstBlock.get(), 1);
            })
            .displayItems((parameters, output) -> {
                // Lists the teleporters in map order, followed by the stand and the core.
                for (RegistryObject<Block> block : TELEPORT_BLOCKS.values()) {
                    output.accept(new ItemStack(block.get(), 1));
                }
                output.accept(TELEPORTER_STAND.get());
                output.accept(TELEPORTER_CORE.get());
            })
            .build());

    public static void register(BusGroup bus) {
        // Register blocks
        for (DyeColor color : DyeColor.values()) {
            // Each colour gets a block named after it, for example "red_teleporter", with hardness
            // 5 and blast resistance 6, no occlusion, and that colour on the map.
            TELEPORT_BLOCKS.put(color, BLOCKS.register(color.getName() + "_teleporter", () ->
                    new TeleportBlock(BlockBehaviour.Properties.of()
                            .noOcclusion()
                            .setId(BLOCKS.key(color.getName() + "_teleporter"))
                            .mapColor(color)
                            .strength(5F, 6F)
                            .requiresCorrectToolForDrops()
                    )
            ));

            // Register corresponding items
            RegistryObject<Block> block = TELEPORT_BLOCKS.get(color);
            // The block item shares the block's name and stacks only to 1.
            ITEMS.register(color.getName() + "_teleporter", () ->
                    new BlockItem(block.get(),
                            new Item.Properties()
                                    .setId(ITEMS.key(color.getName() + "_teleporter"))
                                    .stacksTo(1)
                    )
            );
        }

        // The block and item entries above must be added before these calls, since deferred
        // registers accept new entries only until they are attached.
        SOUND_EVENTS.register(bus);
        BLOCKS.register(bus);
        ITEMS.register(bus);
        CREATIVE_MODE_TABS.register(bus);
    }
}
