// Plain stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

import net.minecraft.class_5944;

import java.util.function.Supplier;

public final class RenderSystem {
    /**
     * These do nothing in this stub. Blaze3D's versions set OpenGL blend state and the active
     * shader.
     */
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<class_5944> shader) {}
}
