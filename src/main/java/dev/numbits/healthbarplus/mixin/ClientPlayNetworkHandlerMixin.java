/*
 * Hooks the end of class_634's onScoreboardDisplay so that, for slot-2 packets only, the packet's
 * method_11804 value becomes the objective name NameplateHealthScraper looks up; packets for other
 * slots leave the stored name unchanged.
 */
package dev.numbits.healthbarplus.mixin;

import dev.numbits.healthbarplus.tracker.BelowNameTracker;

import net.minecraft.class_2736;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {

    @Inject(method = "onScoreboardDisplay", at = @At("TAIL"))
    private void hpbar$onScoreboardDisplay(class_2736 packet, CallbackInfo ci) {

        // Slot 2 is the below-name display slot
        if (packet.method_11806() == 2) {
            BelowNameTracker.setBelowNameObjective(packet.method_11804());
        }
    }
}
