/*
 * An item that, when used with enough of field_7520, charges EXPERIENCE_COST, spawns an owned
 * bouncer beside the user and, outside creative mode, uses up one item. Charging, spawning and
 * chat feedback happen only where field_9236 is false, while the sound plays on both sides. The
 * item also builds a tooltip from translation keys, with extra lines for advanced tooltips.
 */
package drarelin.item;

import drarelin.GhostBouncerForHire;
import drarelin.entity.GhostBouncerForHireEntity;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class GhostBouncerForHireItem extends class_1792 {
    /**
     * Used three ways: checked against field_7520, passed negated to method_7316, and shown in the
     * chat message and the cost tooltip line.
     */
    private static final int EXPERIENCE_COST = 10;
    /**
     * Equals the entity's own default and its load fallback, so changing only one makes newly
     * hired and defaulted bouncers differ.
     */
    private static final int PROTECTION_DURATION = 3600;

    public GhostBouncerForHireItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Checked on both sides, so either side returns field_5814 with nothing charged; only the
        // server sends the red message.
        if (user.field_7520 < EXPERIENCE_COST) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("You need at least " + EXPERIENCE_COST + " experience levels to hire the Ghost Bouncer!").method_27692(class_124.field_1061), true);
            }
            return class_1269.field_5814;
        }

        // The client skips this block and goes straight to the sound and a field_5812 result.
        if (!world.field_9236) {
            // Charged before the spawn, with the same constant as the check above, so the user
            // cannot drop below zero here.
            user.method_7316(-EXPERIENCE_COST);

            GhostBouncerForHireEntity bouncer = new GhostBouncerForHireEntity(
                    GhostBouncerForHire.GhostBouncerForHire_ENTITY_TYPE, world);
            // Placed 2.0 along x from the user at the same y and z, with no check of what occupies
            // that spot.
            bouncer.method_5814(user.method_23317() + 2.0, user.method_23318(), user.method_23321());
            // Owner and duration are set before method_8649 adds the entity to the world, so its
            // first server call already sees them.
            bouncer.setOwner(user);
            bouncer.setProtectionDuration(PROTECTION_DURATION);
            world.method_8649(bouncer);

            // One item is used up unless the user is in creative mode.
            if (!user.method_68878()) {
                stack.method_7934(1);
            }

            user.method_7353(class_2561.method_43470("Ghost Bouncer hired! He will protect you from ghosts for 3 minutes.").method_27692(class_124.field_1060), true);
        }

        // The null first argument to method_43128 is the same form the entity uses for its
        // farewell sound.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14815, class_3419.field_15248, 1.0f, 1.0f);

        return class_1269.field_5812;
    }

    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Lines go out in a fixed order: title, function, cost, duration, then three details.
        textConsumer.accept(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip")
                .method_27692(class_124.field_1075));

        textConsumer.accept(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.function")
                .method_27692(class_124.field_1080));

        // method_43469 hands EXPERIENCE_COST to the translation as an argument, so the shown cost
        // follows the constant.
        textConsumer.accept(class_2561.method_43469("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.cost", EXPERIENCE_COST)
                .method_27692(class_124.field_1054));

        textConsumer.accept(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.duration")
                .method_27692(class_124.field_1060));

        textConsumer.accept(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.detail1")
                .method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.detail2")
                .method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.detail3")
                .method_27692(class_124.field_1063));

        // The quote and the registry id appear only in advanced tooltips.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.quote")
                    .method_27695(class_124.field_1056, class_124.field_1064));
            // This line is built from the item's toString, not a translation key.
            textConsumer.accept(class_2561.method_43470("ID: " + stack.method_7909().toString())
                    .method_27692(class_124.field_1063));
        }
    }

    /**
     * Returns true for every stack, whatever its state.
     */
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
