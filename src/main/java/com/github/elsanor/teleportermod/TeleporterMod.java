/*
 * Bootstraps the mod on the mod event bus group supplied by the loading context. The constructor
 * hooks common setup, the block, block-entity and menu registries, client setup and data
 * generation onto that bus. Network messages are registered inside common setup's enqueued work,
 * so registration runs on the main thread after the parallel setup phase. A nested client-only
 * subscriber logs a greeting during client setup.
 */
package com.github.elsanor.teleportermod;

import com.github.elsanor.teleportermod.client.ClientModEventSubscriber;
import com.github.elsanor.teleportermod.datagen.ModBlockStateProvider;
import com.github.elsanor.teleportermod.network.ModMessages;
import com.github.elsanor.teleportermod.registry.ModBlockEntities;
import com.github.elsanor.teleportermod.registry.ModBlocks;
import com.github.elsanor.teleportermod.registry.ModMenuTypes;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(TeleporterMod.MODID)
public final class TeleporterMod {

    public static final String MODID = "teleportermod";

    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public TeleporterMod(FMLJavaModLoadingContext context) {
        BusGroup eventBus = context.getModBusGroup();

        FMLCommonSetupEvent.getBus(eventBus).addListener(this::commonSetup);
        ModBlocks.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModMenuTypes.register(eventBus);

        FMLClientSetupEvent.getBus(eventBus).addListener(ClientModEventSubscriber::clientSetup);
        // The block state provider is added only when the data run includes client resources,
        // because it writes models and block states.
        GatherDataEvent.getBus(eventBus).addListener(event -> event.getGenerator().addProvider(event.includeClient(),
                new ModBlockStateProvider(event.getGenerator().getPackOutput(), event.getExistingFileHelper())));
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(ModMessages::register);
    }

    /**
     * Registered only on the physical client, so this listener never loads on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = TeleporterMod.MODID, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM TELEPORTER MOD");
        }
    }
}
