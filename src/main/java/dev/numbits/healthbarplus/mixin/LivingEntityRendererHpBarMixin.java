/*
 * Draws a health bar with a "health / max" number above other players after each living-entity
 * render. The render hook filters the entity, gets the score from NameplateHealthScraper, turns it
 * into a ratio against method_6063, then moves, rotates by camera yaw and pitch, and scales the
 * matrix before calling drawHpBar. drawHpBar batches every rectangle through putQuad and
 * putQuadGradientHorizontal, with shades from adjustColorBrightness. The number is drawn last,
 * with the matrix captured before the bar.
 */
package dev.numbits.healthbarplus.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.numbits.healthbarplus.core.NameplateHealthScraper;
import dev.numbits.healthbarplus.keybind.KeybindManager;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_5617;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererHpBarMixin<T extends class_1309> extends class_897<T> {

    /**
     * Bar size and top edge in drawing units; the 0.025 scale in the render hook makes the
     * 100-unit width 2.5 world units and the height 0.25.
     */
    private static final float HP_BAR_WIDTH = 100.0f;
    private static final float HP_BAR_HEIGHT = 10.0f;
    private static final float HP_BAR_Y = 4.0f;

    /**
     * Present only so the class compiles against class_897; Mixin does not add this constructor to
     * the target.
     */
    protected LivingEntityRendererHpBarMixin(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Inject(
            method = "render(Lnet/minecraft/entity/LivingEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At("TAIL")
    )
    private void hpbar$renderHpBar(
            T entity,
            float yaw,
            float tickDelta,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        // Only class_1657 instances get a bar, and none while the toggle is off.
        if (!(entity instanceof class_1657 player) || !KeybindManager.enabled) return;

        class_310 client = class_310.method_1551();
        class_746 localPlayer = client.field_1724;
        if (localPlayer == null) return;
        // Skips the local player itself, and on the next line any player for whom method_29504 or
        // method_7325 is true.
        if (player == localPlayer) return;
        if (player.method_29504() || player.method_7325()) return;
        NameplateHealthScraper.HealthInfo info = NameplateHealthScraper.getHealthInfo(player);
        if (info == null) return;
        float maxHealth = player.method_6063();
        // A maxHealth above 0 is required, which also means the ternary below never takes its 0
        // branch; e.g. a score of 15 with max 20 gives a ratio of 0.75.
        if (maxHealth <= 0) return;
        float health = class_3532.method_15363(info.health, 0f, maxHealth);
        float ratio = maxHealth > 0f ? (health / maxHealth) : 0f;
        double distanceSq = this.field_4676.method_23168(player);
        // 1024 is 32 squared, so with a squared distance the bar is dropped beyond 32 units.
        if (distanceSq > 1024.0D) return;

        // Every early return sits above this push, so it always pairs with the pop at the end of
        // the method.
        matrices.method_22903();

        // Raises the origin along y by the player's method_17682 plus 1.1.
        double yOffset = player.method_17682() + 1.1f;
        matrices.method_22904(0.0, yOffset, 0.0);

        class_4184 camera = client.field_1773.method_19418();
        float camYaw = camera.method_19330();
        float camPitch = camera.method_19329();
        // Yaw is applied before pitch; rotations do not commute, so swapping these two lines would
        // orient the bar differently.
        matrices.method_22907(class_7833.field_40715.rotationDegrees(camYaw));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(camPitch));

        float scale = 0.025f;
        // Negating x and y flips both axes, so increasing y in drawHpBar and in the text runs
        // opposite to world y; at 0.025, 40 drawing units span one world unit.
        matrices.method_22905(-scale, -scale, scale);

        class_327 textRenderer = client.field_1772;
        // Captured after scaling, so the text uses the same transform that drawHpBar reads for
        // itself.
        Matrix4f matrix4f = matrices.method_23760().method_23761();

        drawHpBar(matrices, ratio);

        // Both values are rounded separately, e.g. 13.6 of 20.0 shows as "14 / 20".
        int hpInt = Math.round(health);
        int maxHpInt = Math.round(maxHealth);

        class_5250 hpText = class_2561.method_43470(String.valueOf(hpInt))
                .method_27694(style -> style.method_36139(0xFFFFFF));
        class_5250 slashText = class_2561.method_43470(" / ")
                .method_27694(style -> style.method_36139(0xE0E0E0));
        class_5250 maxText = class_2561.method_43470(String.valueOf(maxHpInt))
                .method_27694(style -> style.method_36139(0xFFFFFF));

        class_5250 numberText = class_2561.method_43473()
                .method_10852(hpText)
                .method_10852(slashText)
                .method_10852(maxText);

        float textWidth = textRenderer.method_27525(numberText);

        // Centers the number on x = 0, the same center as the bar, which spans -50 to 50.
        float numberX = -textWidth / 2.0f;

        float verticalOffset = 1.3f;
        // Centers text of height textRenderer.field_2000 within the 10-unit bar starting at y 4,
        // then shifts it 1.3 further along y.
        float numberY = HP_BAR_Y + (HP_BAR_HEIGHT - textRenderer.field_2000) / 2.0f + verticalOffset;

        textRenderer.method_30882(
                numberText,
                numberX,
                numberY,
                0xFFFFFF,
                false,
                matrix4f,
                vertexConsumers,
                class_327.class_6415.field_33994,
                0,
                light
        );

        // Pops the push above so later renders see the stack as it was.
        matrices.method_22909();
    }

    /**
     * Adds background, fill, highlight and border quads to one buffer in that order and draws them
     * together, so each quad lands on top of the ones added before it.
     */
    private void drawHpBar(class_4587 matrices, float ratio) {
        ratio = class_3532.method_15363(ratio, 0f, 1f);

        Matrix4f matrix4f = matrices.method_23760().method_23761();

        float x = -HP_BAR_WIDTH / 2.0f;
        float y = HP_BAR_Y;

        int backgroundColor = 0x70000000;

        int borderColor = 0xFF000000;

        int baseColor;
        // Thresholds are strict: a ratio of 0.7 takes the first color, exactly 0.66 the second,
        // and 0.33 or less the third.
        if (ratio > 0.66f) {
            baseColor = 0xFF36FF98;
        } else if (ratio > 0.33f) {
            baseColor = 0xFFFFE85E;
        } else {
            baseColor = 0xFFFF4A4A;
        }

        // The top half is brightened and the bottom half darkened, e.g. a channel of 0x36 (54)
        // times 1.2 is 64.8, which the int cast truncates to 64.
        int topColor = adjustColorBrightness(baseColor, 1.2f);
        int bottomColor = adjustColorBrightness(baseColor, 0.75);

        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();

        // Blending is on for the translucent background and highlight, and is turned off again
        // once the batch has been drawn.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);

        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

        // Background: the full 100 x 10 rectangle from x -50, y 4.
        putQuad(buffer, matrix4f, x, y, HP_BAR_WIDTH, HP_BAR_HEIGHT, backgroundColor);

        float inset = 2.0f;
        float innerX = x + inset;
        float innerY = y + inset;
        // The fill area sits 2 units inside the bar: 96 x 6, starting at (-48, 6).
        float innerWidth = HP_BAR_WIDTH - inset * 2.0f;
        float innerHeight = HP_BAR_HEIGHT - inset * 2.0f;

        // A ratio of 0.5 gives a 48-unit fill; at 0 the fill, both halves and the highlight are
        // all skipped.
        float filledInnerWidth = innerWidth * ratio;

        if (filledInnerWidth > 0.0f) {
            float halfHeight = innerHeight / 2.0f;

            // Both colors are equal, so each half is flat; the two halves are 3 units tall each.
            putQuadGradientHorizontal(buffer, matrix4f, innerX, innerY, filledInnerWidth,
                    halfHeight, topColor, topColor);
            putQuadGradientHorizontal(buffer, matrix4f, innerX, innerY + halfHeight, filledInnerWidth,
                    halfHeight, bottomColor, bottomColor);

            int highlightColor = 0x30FFFFFF;
            // A 1-unit strip along the first edge of the fill.
            putQuad(buffer, matrix4f, innerX, innerY, filledInnerWidth, 1.0f, highlightColor);
        }

        float border = 1.0f;

        // The four border strips lie 1 unit outside the bar: one at y 3, one at y 14, and side
        // strips at x -51 and x 50 that run from y 3 to 15 and so also cover the corners.
        putQuad(buffer, matrix4f, x, y - border, HP_BAR_WIDTH, border, borderColor);

        putQuad(buffer, matrix4f, x, y + HP_BAR_HEIGHT, HP_BAR_WIDTH, border, borderColor);

        putQuad(buffer, matrix4f, x - border, y - border, border, HP_BAR_HEIGHT + 2f * border, borderColor);

        putQuad(buffer, matrix4f, x + HP_BAR_WIDTH, y - border, border, HP_BAR_HEIGHT + 2f * border, borderColor);

        // Draws everything added since the buffer was begun above, while the blend state set
        // before it is still active.
        tessellator.method_1350();
        RenderSystem.disableBlend();
    }

    private void putQuad(class_287 buffer, Matrix4f matrix4f,
                         float x, float y, float w, float h,
                         int argb) {
        // Unpacks ARGB channels into 0..1 floats, e.g. an alpha of 0x70 becomes 112 / 255, about
        // 0.44.
        float a = ((argb >> 24) & 0xFF) / 255.0f;
        float r = ((argb >> 16) & 0xFF) / 255.0f;
        float g = ((argb >> 8) & 0xFF) / 255.0f;
        float b = (argb & 0xFF) / 255.0f;

        float x1 = x;
        float x2 = x + w;
        float y1 = y;
        float y2 = y + h;

        // Emits the corners (x1,y1), (x1,y2), (x2,y2), (x2,y1), walking once around the rectangle
        // with one color for all four.
        buffer.method_22918(matrix4f, x1, y1, 0.0f).method_22915(r, g, b, a).method_1344();
        buffer.method_22918(matrix4f, x1, y2, 0.0f).method_22915(r, g, b, a).method_1344();
        buffer.method_22918(matrix4f, x2, y2, 0.0f).method_22915(r, g, b, a).method_1344();
        buffer.method_22918(matrix4f, x2, y1, 0.0f).method_22915(r, g, b, a).method_1344();
    }

    private void putQuadGradientHorizontal(class_287 buffer, Matrix4f matrix4f,
                                           float x, float y, float w, float h,
                                           int leftColor, int rightColor) {
        float aL = ((leftColor >> 24) & 0xFF) / 255.0f;
        float rL = ((leftColor >> 16) & 0xFF) / 255.0f;
        float gL = ((leftColor >> 8) & 0xFF) / 255.0f;
        float bL = (leftColor & 0xFF) / 255.0f;

        float aR = ((rightColor >> 24) & 0xFF) / 255.0f;
        float rR = ((rightColor >> 16) & 0xFF) / 255.0f;
        float gR = ((rightColor >> 8) & 0xFF) / 255.0f;
        float bR = (rightColor & 0xFF) / 255.0f;

        float x1 = x;
        float x2 = x + w;
        float y1 = y;
        float y2 = y + h;

        // The two x1 vertices take leftColor and the two x2 vertices take rightColor, so color
        // changes only along x.
        buffer.method_22918(matrix4f, x1, y1, 0.0f).method_22915(rL, gL, bL, aL).method_1344();
        buffer.method_22918(matrix4f, x1, y2, 0.0f).method_22915(rL, gL, bL, aL).method_1344();

        buffer.method_22918(matrix4f, x2, y2, 0.0f).method_22915(rR, gR, bR, aR).method_1344();
        buffer.method_22918(matrix4f, x2, y1, 0.0f).method_22915(rR, gR, bR, aR).method_1344();
    }

    /**
     * Scales R, G and B by factor, passes each through method_15350 with bounds 0 and 255,
     * truncates to int, and keeps alpha unchanged.
     */
    private int adjustColorBrightness(int argb, double factor) {
        int a = (argb >> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;

        r = (int) class_3532.method_15350(r * factor, 0, 255);
        g = (int) class_3532.method_15350(g * factor, 0, 255);
        b = (int) class_3532.method_15350(b * factor, 0, 255);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
