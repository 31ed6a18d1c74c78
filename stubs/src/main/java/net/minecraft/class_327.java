// Stand-in for Minecraft's TextRenderer: 6 units a character, 9 high; prints each string it draws.
package net.minecraft;

import org.joml.*;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) { return 6 * text.getString().length(); }

    public void method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                             class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        // As in the game, a colour with no alpha is drawn opaque.
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        System.out.printf("text \"%s\" #%08X %s%n", text.getString(), color,
                class_287.format(matrix.transformPosition(x, y, 0, new Vector3f())));
    }

    public enum class_6415 { field_33994 }
}
