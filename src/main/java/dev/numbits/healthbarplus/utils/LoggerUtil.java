package dev.numbits.healthbarplus.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the mod's log lines through one logger named for the mod.
 */
public final class LoggerUtil {
    private static final String MOD_NAME = "HealthBar+";
    private static final String MOD_VERSION = "1.0.0";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    private LoggerUtil() {
    }

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void logModInfo() {
        log(MOD_NAME + " " + MOD_VERSION);
    }
}
