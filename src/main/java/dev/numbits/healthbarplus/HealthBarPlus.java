/*
 * Client entry point: on client start it logs mod info, then start and finish messages around
 * KeybindManager.init, which registers the toggle key and its tick listener.
 */
package dev.numbits.healthbarplus;

import dev.numbits.healthbarplus.keybind.KeybindManager;
import dev.numbits.healthbarplus.utils.LoggerUtil;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HealthBarPlus implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        LoggerUtil.logModInfo();

        LoggerUtil.log("Initializing HealthBar+...");

        KeybindManager.init();

        LoggerUtil.log("Initialized!");
    }
}
