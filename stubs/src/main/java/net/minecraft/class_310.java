// Stand-in for Minecraft's MinecraftClient: world, player, HUD, renderers; runs ticks and frames.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.StandInLoader;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_329 field_1705 = new class_329();
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();
    public class_634 networkHandler;
    private final class_898 entityRenderDispatcher = new class_898(field_1773.method_19418(), field_1772);

    public class_310() {
        instance = this;
        StandInLoader.startClient();
    }

    public static class_310 method_1551() { return instance; }
    public class_634 method_1562() { return networkHandler; }

    /**
     * A tick here only fires the end-of-tick listeners; Minecraft's tick first handles input and
     * updates the world.
     */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
    public void render() { entityRenderDispatcher.render(field_1687.players); }
}
