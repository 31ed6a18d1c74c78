/*
 * Injects the same slot check into the same method as ClientPlayNetworkHandlerMixin, so both write
 * the same method_11804 value to BelowNameTracker; changing the slot or value in only one of them
 * leaves whichever runs last deciding the stored name.
 */
package dev.numbits.healthbarplus.mixin;

import dev.numbits.healthbarplus.tracker.BelowNameTracker;

import net.minecraft.class_2736;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class HealthbarScoreboardMixin {
    @Unique
    private static final int SLOT_BELOW_NAME = 2;

    @Inject(method = "onScoreboardDisplay", at = @At("TAIL"))
    private void healthbarplus$onDisplay(class_2736 packet, CallbackInfo ci) {
        if (packet.method_11806() == SLOT_BELOW_NAME) {
            BelowNameTracker.setBelowNameObjective(packet.method_11804());
        }
    }
}
