// Stand-in for Minecraft's EntityRenderDispatcher: renders each player relative to the camera.
package net.minecraft;

import java.util.List;

public class class_898 {
    private final class_4184 camera;
    private final class_1007 playerRenderer;

    public class_898(class_4184 camera, class_327 textRenderer) {
        this.camera = camera;
        playerRenderer = new class_1007(new class_5617.class_5618(this, textRenderer));
    }

    public double method_23168(class_1309 entity) {
        double dx = entity.x - camera.x, dy = entity.y - camera.y, dz = entity.z - camera.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void render(List<class_742> players) {
        for (class_742 player : players) {
            class_4587 matrices = new class_4587();
            matrices.method_22904(player.x - camera.x, player.y - camera.y, player.z - camera.z);
            // Unlike Minecraft, this stub passes null vertex consumers and a fixed full-bright
            // light value.
            playerRenderer.method_4054(player, 0, 1, matrices, null, 0xF000F0);
        }
    }
}
