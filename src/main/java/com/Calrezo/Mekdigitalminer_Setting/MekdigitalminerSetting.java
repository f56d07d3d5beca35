/*
 * Mod entry point. It registers the common config and re-parses the cached fuel spec on the first
 * load and on every later reload, so the tanks, mixins and tooltips see the current
 * digitalminer_fuel.
 */
package com.Calrezo.Mekdigitalminer_Setting;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

@Mod(MekdigitalminerSetting.MOD_ID)
public final class MekdigitalminerSetting {

    public static final String MOD_ID = "mekdigitalminer_setting";

    public MekdigitalminerSetting(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        modEventBus.addListener(this::onConfigLoad);
        modEventBus.addListener(this::onConfigReload);
    }

    private void onConfigLoad(ModConfigEvent.Loading event) {
        // Ignores config events for other configs; only this mod's file can change the fuel.
        if (!event.getConfig().getModId().equals(MOD_ID)) {
            return;
        }

        DigitalMinerFuelManager.reload();
    }

    private void onConfigReload(ModConfigEvent.Reloading event) {
        if (!event.getConfig().getModId().equals(MOD_ID)) {
            return;
        }

        DigitalMinerFuelManager.reload();
    }
}
