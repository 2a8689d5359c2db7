/*
 * Adds, at the end of each tick of class_1593, a push away from each GhostBouncerForHireEntity in
 * range whose protection is active and whose method_31481() is false. It does nothing when the
 * world's field_9236 flag is set. Each qualifying bouncer adds its own push, so pushes from
 * several bouncers stack.
 */
package drarelin.mixin;

import drarelin.entity.GhostBouncerForHireEntity;

import java.util.List;

import net.minecraft.class_1593;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1593.class)
public class PhantomEntityMixin {

    private static final double REPEL_DISTANCE = 20.0;
    private static final double REPEL_FORCE = 0.4;

    @Inject(method = "tick", at = @At("TAIL"))
    private void ghostBouncerForHire$repelFromGhostBouncer(CallbackInfo ci) {
        class_1593 phantom = (class_1593) (Object) this;

        if (phantom.method_37908().field_9236) return;

        // The grown box only narrows the search: its corners lie beyond REPEL_DISTANCE, so the
        // distance check below still drops some of the results.
        class_238 searchBox = phantom.method_5829().method_1014(REPEL_DISTANCE);
        List<GhostBouncerForHireEntity> nearbyBouncers = phantom.method_37908().method_8390(
                GhostBouncerForHireEntity.class,
                searchBox,
                candidate -> candidate.isProtectionActive()
                        && !candidate.method_31481()
        );

        for (GhostBouncerForHireEntity bouncer : nearbyBouncers) {
            double deltaX = phantom.method_23317() - bouncer.method_23317();
            double deltaY = phantom.method_23318() - bouncer.method_23318();
            double deltaZ = phantom.method_23321() - bouncer.method_23321();
            double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

            if (distance < REPEL_DISTANCE && distance > 0.0) {
                // Push away from the bouncer, weaker toward the edge of the range
                double force = REPEL_FORCE * (1.0 - distance / REPEL_DISTANCE);
                // Dividing by distance leaves force alone to set the push size. For example, at
                // distance 5 the force is 0.4 × (1 − 5/20) = 0.3. The distance > 0 check keeps
                // this from dividing by zero.
                double directionX = deltaX / distance;
                double directionY = deltaY / distance;
                double directionZ = deltaZ / distance;
                phantom.method_5762(directionX * force, directionY * force, directionZ * force);
                phantom.field_6007 = true;

                // A push aimed less than 0.2 upward, including any downward push, gets an extra
                // 0.2 on Y.
                if (directionY < 0.2) {
                    phantom.method_5762(0.0, 0.2, 0.0);
                }
            }
        }
    }
}
