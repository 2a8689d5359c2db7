/*
 * A hired bouncer entity that belongs to a player by UUID and leaves on its own once its
 * protection time has passed. On the server, each method_5773 call compares world time with
 * creationTime: after protectionDuration it says a farewell to a nearby owner, plays a sound and
 * removes itself, and otherwise it counts calls and every 1200th one may send the owner a random
 * line. Owner, duration and creation time are saved by method_5652 and restored by method_5749,
 * while messageTimer is not. method_5959 replaces every inherited goal with four of its own.
 */
package drarelin.entity;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class GhostBouncerForHireEntity extends class_1646 {
    private static final String OWNER_UUID_KEY = "OwnerUUID";
    private static final String PROTECTION_DURATION_KEY = "ProtectionDuration";
    private static final String CREATION_TIME_KEY = "CreationTime";

    /**
     * Only the UUID is kept; getOwner looks the player up in the current world each time and gives
     * null if they are not found.
     */
    @Nullable
    private UUID ownerUuid;
    /**
     * Same default as the item's PROTECTION_DURATION and the fallback used when loading.
     */
    private int protectionDuration = 3600;
    private long creationTime;
    /**
     * Not saved, so it restarts at 0 after a reload.
     */
    private int messageTimer = 0;

    public GhostBouncerForHireEntity(class_1299<? extends class_1646> entityType, class_1937 world) {
        super(entityType, world);
        // Overwritten when loaded from saved data, so a reloaded bouncer keeps its
        // original deadline.
        this.creationTime = world.method_8510();
        this.method_5665(class_2561.method_43470("Ghost Bouncer Reigen").method_27692(class_124.field_1065));
        this.method_5880(true);
    }

    /**
     * Clearing both selectors first drops every goal added by the parent, leaving only the four
     * below at priorities 0 to 3.
     */
    protected void method_5959() {
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);

        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(2, new class_1376(this));
        this.field_6201.method_6277(3, new class_1394(this, 0.6, 1.0f));
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // All expiry and messaging work runs only where field_9236 is false, matching the
        // server-side gating in the item.
        if (!this.method_37908().field_9236) {
            long currentTime = this.method_37908().method_8510();
            // Leave once the hired time is over
            if (currentTime - this.creationTime > this.protectionDuration) {
                class_1657 owner = this.getOwner();
                // The farewell needs an owner found within method_5858 below 100.0, but the sound
                // and removal happen either way.
                if (owner != null && owner.method_5858(this) < 100.0) {
                    owner.method_7353(class_2561.method_43470("Ghost Bouncer: \"My work here is done. Call me again if you need protection!\"").method_27692(class_124.field_1075), false);
                }
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_15008, class_3419.field_15254, 1.0f, 1.2f);
                this.method_31472();
                // Returning here skips the message timer for a removed entity.
                return;
            }

            messageTimer++;
            // The 1200-call cycle is spent even when no owner is found or the owner is beyond
            // 225.0, so no message is sent until the next cycle.
            if (messageTimer >= 1200) {
                messageTimer = 0;
                class_1657 owner = this.getOwner();
                if (owner != null && owner.method_5858(this) < 225.0) {
                    String[] messages = {
                            "Ghost Bouncer: \"No ghosts will dare approach while I'm here!\"",
                            "Ghost Bouncer: \"My spiritual energy is keeping the phantoms away.\"",
                            "Ghost Bouncer: \"Professional ghost removal service in action!\"",
                            "Ghost Bouncer: \"100% ghost-free zone established!\""
                    };
                    // The index comes from the world's random source bounded by messages.length,
                    // so it always falls within the four entries.
                    String message = messages[this.method_37908().method_8409().method_43048(messages.length)];
                    owner.method_7353(class_2561.method_43470(message).method_27692(class_124.field_1075), false);
                }
            }
        }
    }

    public void setOwner(@Nullable class_1657 player) {
        // Passing null clears the owner.
        this.ownerUuid = player != null ? player.method_5667() : null;
    }

    @Nullable
    public class_1657 getOwner() {
        if (this.ownerUuid == null || this.method_37908() == null) {
            return null;
        }
        return this.method_37908().method_18470(this.ownerUuid);
    }

    public void setProtectionDuration(int duration) {
        this.protectionDuration = duration;
    }

    public int getProtectionDuration() {
        return this.protectionDuration;
    }

    /**
     * The complement of the removal test only for differences other than exactly
     * protectionDuration.
     */
    public boolean isProtectionActive() {
        return this.method_37908().method_8510() - this.creationTime < this.protectionDuration;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The owner key is written only when an owner exists, and reading checks that the key is
        // present.
        if (this.ownerUuid != null) {
            nbt.method_10582(OWNER_UUID_KEY, this.ownerUuid.toString());
        }
        nbt.method_10569(PROTECTION_DURATION_KEY, this.protectionDuration);
        nbt.method_10544(CREATION_TIME_KEY, this.creationTime);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545(OWNER_UUID_KEY)) {
            this.ownerUuid = UUID.fromString(nbt.method_10558(OWNER_UUID_KEY).orElse(""));
        }
        // Missing keys fall back to 3600 and 0L; with creationTime 0, any world time above 3600
        // makes the bouncer leave on its next server call.
        this.protectionDuration = nbt.method_10550(PROTECTION_DURATION_KEY).orElse(3600);
        this.creationTime = nbt.method_10537(CREATION_TIME_KEY).orElse(0L);
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_17326() {
        return true;
    }

    /**
     * Starts from the parent's attribute builder and sets two attributes to 40.0 and 0.3;
     * registered for the type in GhostBouncerForHire.onInitialize.
     */
    public static class_5132.class_5133 createGhostBouncerForHireAttributes() {
        return class_1646.method_26955()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Nullable
    public class_1296 method_5613(class_3218 serverWorld, class_1296 mate) {
        return super.method_7225(serverWorld, mate);
    }
}
