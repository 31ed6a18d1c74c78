// Stand-in for Minecraft's BufferBuilder: keeps each quad's colour and transformed corners.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    final StringBuilder quads = new StringBuilder();
    private Vector3f position;
    private int color, vertices;

    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
        quads.setLength(0);
        vertices = 0;
    }

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    public class_287 method_22915(float red, float green, float blue, float alpha) {
        color = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
        return this;
    }

    /**
     * Records the vertex as text instead of vertex data, one quad line per four calls, using the
     * colour set last.
     */
    public void method_1344() {
        if (vertices++ % 4 == 0) quads.append(String.format("quad #%08X", color));
        quads.append(' ').append(format(position)).append(vertices % 4 == 0 ? "\n" : "");
    }

    static String format(Vector3f position) {
        return String.format("(%.3f, %.3f, %.3f)", position.x, position.y, position.z);
    }
}
