/*
 * At the start of class_1007's renderLabelIfPresent, draws the label through the parent
 * class_922's method_3926 instead, for other players that have a below-name score, and cancels the
 * rest of the original method. In every other case the original body runs unchanged.
 */
package dev.numbits.healthbarplus.mixin;

import dev.numbits.healthbarplus.core.NameplateHealthScraper;
import dev.numbits.healthbarplus.keybind.KeybindManager;

import net.minecraft.class_1007;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class PlayerLabelHideScoreboardMixin extends class_922<class_742, class_591<class_742>> {

    /**
     * Needed only so the class compiles against class_922; Mixin does not add it to the target.
     */
    public PlayerLabelHideScoreboardMixin(
            class_5617.class_5618 ctx,
            class_591<class_742> model,
            float shadowRadius
    ) {
        super(ctx, model, shadowRadius);
    }

    @Inject(method = "renderLabelIfPresent*", at = @At("HEAD"), cancellable = true)
    private void hpbar$stripBelowNameScoreboard(
            class_742 player,
            class_2561 text,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        if (!KeybindManager.enabled) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (player == client.field_1724) return;
        // Same lookup as the bar mixin, which additionally applies its method_29504, method_7325,
        // distance and maxHealth checks, so a player can get this label swap without getting a
        // bar.
        NameplateHealthScraper.HealthInfo info = NameplateHealthScraper.getHealthInfo(player);
        if (info == null) return;
        // super reaches class_922's version, so calling it before cancel means the label is still
        // drawn once rather than not at all.
        super.method_3926(player, text, matrices, vertexConsumers, light);
        ci.cancel();
    }
}
