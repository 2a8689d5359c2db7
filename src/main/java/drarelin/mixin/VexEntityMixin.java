/*
 * Adds, at the end of each tick of class_1634, a sideways push away from each nearby
 * GhostBouncerForHireEntity whose protection is active and whose method_31481() is false, plus a
 * fixed upward nudge. It runs only when the world's field_9236 flag is false. Distance uses X and
 * Z only, so a difference in height does not weaken the push.
 */
package drarelin.mixin;

import drarelin.entity.GhostBouncerForHireEntity;

import java.util.List;

import net.minecraft.class_1634;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1634.class)
public class VexEntityMixin {

    private static final double REPEL_DISTANCE = 16.0;
    private static final double REPEL_FORCE = 0.3;

    @Inject(method = "tick", at = @At("TAIL"))
    private void ghostBouncerForHire$repelFromGhostBouncer(CallbackInfo ci) {
        class_1634 vex = (class_1634) (Object) this;

        if (vex.method_37908().field_9236) return;

        class_238 searchBox = vex.method_5829().method_1014(REPEL_DISTANCE);
        List<GhostBouncerForHireEntity> nearbyBouncers = vex.method_37908().method_8390(
                GhostBouncerForHireEntity.class,
                searchBox,
                candidate -> candidate.isProtectionActive()
                        && !candidate.method_31481()
        );

        for (GhostBouncerForHireEntity bouncer : nearbyBouncers) {
            double deltaX = vex.method_23317() - bouncer.method_23317();
            double deltaZ = vex.method_23321() - bouncer.method_23321();
            // Because Y is ignored, a bouncer straight above or below gives a distance of 0 and is
            // skipped by the check below.
            double distance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

            if (distance < REPEL_DISTANCE && distance > 0.0) {
                // Horizontal push away from the bouncer, weaker toward the edge of the range
                double force = REPEL_FORCE * (1.0 - distance / REPEL_DISTANCE);
                double directionX = deltaX / distance;
                double directionZ = deltaZ / distance;
                // Y always gets a constant 0.1, whatever the distance. For example, at distance 4
                // the sideways force is 0.3 × (1 − 4/16) = 0.225.
                vex.method_5762(directionX * force, 0.1, directionZ * force);
                vex.field_6007 = true;

                // When the vex is on the ground, a further 0.3 on Y is added.
                if (vex.method_24828()) {
                    vex.method_5762(0.0, 0.3, 0.0);
                }
            }
        }
    }
}
