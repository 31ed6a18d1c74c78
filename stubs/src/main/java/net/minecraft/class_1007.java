// Stand-in for Minecraft's PlayerEntityRenderer: its label adds the below-name line (slot 2's score).
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 ctx) {
        super(ctx, new class_591<>(), 0.5f);
    }

    @Override
    protected void method_3926(class_742 player, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_269 scoreboard = class_310.method_1551().field_1687.method_8428();
        class_266 objective = scoreboard.getObjectiveForSlot(2);
        matrices.method_22903();
        // Minecraft draws this score line only when the player is within 10 blocks of the camera;
        // here it has no distance limit.
        if (objective != null) {
            int score = scoreboard.method_1180(player.name, objective).method_1126();
            super.method_3926(player, class_2561.method_43470(score + " " + objective.name()), matrices, vertexConsumers, light);
            matrices.method_22904(0, 9 * 1.15f * 0.025f, 0);
        }
        super.method_3926(player, text, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
