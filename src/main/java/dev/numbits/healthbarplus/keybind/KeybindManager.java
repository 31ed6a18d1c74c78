/*
 * Registers a toggle key (default GLFW M) and, at the end of every client tick, flips the shared
 * enabled flag once per press and shows the new state by translation key. init must run before
 * ticks arrive, since the listener reads toggleKey.
 */
package dev.numbits.healthbarplus.keybind;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeybindManager {
    private static class_304 toggleKey;
    /**
     * Read by both render mixins every frame; starting true means bars show before any key press.
     */
    public static boolean enabled = true;

    public static void init() {
        toggleKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.healthbarplus.toggle",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_M,
                        "key.category.healthbarplus.main"
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client == null) return;
            // Loops while method_1436 returns true, so two true results in one tick flip twice and
            // end at the starting state.
            while (toggleKey.method_1436()) {
                enabled = !enabled;
                String key = enabled
                        ? "text.healthbarplus.enabled"
                        : "text.healthbarplus.disabled";
                // The message goes to field_1724 when it exists, otherwise to field_1705's
                // method_1743, and is dropped when both are null.
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                            class_2561.method_43471(key),
                            true
                    );
                } else if (client.field_1705 != null) {
                    client.field_1705.method_1743().method_1812(
                            class_2561.method_43471(key)
                    );
                }
            }
        });
    }
}
