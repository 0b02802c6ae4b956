/*
 * Registers the menu type for the teleporter screen. Its factory rebuilds a TeleportBlockMenu on
 * the client from the extra data sent when the menu opens.
 */
package com.github.elsanor.teleportermod.registry;

import com.github.elsanor.teleportermod.menus.TeleportBlockMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "teleportermod");

    public static final RegistryObject<MenuType<TeleportBlockMenu>> TELEPORT_BLOCK =
            MENUS.register("teleport_block_menu", () ->
                    IForgeMenuType.create((windowId, inv, data) -> {
                        // The buffer must hold the block position followed by an int ID, in that
                        // order, matching the buffer constructor of TeleportBlockMenu.
                        BlockPos pos = data.readBlockPos();
                        int teleportId = data.readInt();
                        return new TeleportBlockMenu(windowId, inv, pos, teleportId);
                    })
            );

    /**
     * Attaches the menu deferred register to the mod bus.
     */
    public static void register(BusGroup bus) {
        MENUS.register(bus);
    }

}
