// Stand-in for Minecraft's LivingEntityRenderer: draws the name label of all but the local player.
package net.minecraft;

public abstract class class_922<T extends class_1309, M> extends class_897<T> {
    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (entity != class_310.method_1551().field_1724) {
            method_3926(entity, class_2561.method_43470(entity.name), matrices, vertexConsumers, light);
        }
    }
}
