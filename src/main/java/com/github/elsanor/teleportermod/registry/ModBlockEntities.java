/*
 * Registers, under the "teleportermod" namespace, a single block entity type named "teleport" that
 * is valid on the teleporter blocks collected in ModBlocks.TELEPORT_BLOCKS.
 */
package com.github.elsanor.teleportermod.registry;

import com.github.elsanor.teleportermod.block.TeleportBlockEntity;

import java.util.stream.Collectors;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "teleportermod");

    /**
     * The valid-block set is built from whatever TELEPORT_BLOCKS holds when this supplier runs, so
     * ModBlocks.register must already have filled the map by then.
     */
    public static final RegistryObject<BlockEntityType<TeleportBlockEntity>> TELEPORT_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("teleport", () ->
                    new BlockEntityType<>(
                            TeleportBlockEntity::new,
                            ModBlocks.TELEPORT_BLOCKS.values().stream()
                                    .map(RegistryObject::get)
                                    .collect(Collectors.toSet())
                    )
            );

    /**
     * Hooks the deferred register onto the mod bus so the type is created during registration.
     */
    public static void register(BusGroup bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
