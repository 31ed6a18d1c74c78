// Stand-in for Minecraft's EntityRenderer: draws an entity's label above it.
package net.minecraft;

public abstract class class_897<T extends class_1309> {
    protected final class_898 field_4676;
    private final class_327 textRenderer;

    protected class_897(class_5617.class_5618 ctx) {
        field_4676 = ctx.dispatcher();
        textRenderer = ctx.textRenderer();
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Unlike Minecraft, this stub draws labels at any distance and never turns them toward the
        // camera.
        matrices.method_22903();
        matrices.method_22904(0, entity.method_17682() + 0.5, 0);
        matrices.method_22905(-0.025f, -0.025f, 0.025f);
        textRenderer.method_30882(text, -textRenderer.method_27525(text) / 2f, 0, 0xFFFFFFFF, false,
                matrices.method_23760().method_23761(), vertexConsumers, class_327.class_6415.field_33994, 0, light);
        matrices.method_22909();
    }
}
