/*
 * Client setup that binds the teleport menu type to its screen and tints each dyed teleporter
 * block. Screen registration is queued to the main thread, while block colors are registered
 * directly in the handler.
 */
package com.github.elsanor.teleportermod.client;

import com.github.elsanor.teleportermod.gui.TeleportBlockScreen;
import com.github.elsanor.teleportermod.registry.ModBlocks;
import com.github.elsanor.teleportermod.registry.ModMenuTypes;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

public class ClientModEventSubscriber {
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            MenuScreens.register(ModMenuTypes.TELEPORT_BLOCK.get(), TeleportBlockScreen::new);
        });

        BlockColors blockColors = Minecraft.getInstance().getBlockColors();

        for(Map.Entry<DyeColor, RegistryObject<Block>> entry : ModBlocks.TELEPORT_BLOCKS.entrySet()) {
            DyeColor color = entry.getKey();
            Block block = entry.getValue().get();

            // The color is taken once per block, so the tint is the same for every state, position
            // and tint layer.
            int icolor = color.getTextColor();


            blockColors.register((state, world, pos, layer) -> icolor, block);
        }
    }
}
