/*
 * Client-only setup that ties a renderer to the bouncer entity type and adds extra tooltip lines
 * to the mod's item. Both steps read the static fields of GhostBouncerForHire, and the item field
 * is assigned in its onInitialize.
 */
package drarelin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_963;

@Environment(EnvType.CLIENT)
public class GhostBouncerForHireClient implements ClientModInitializer {
    public void onInitializeClient() {
        // Each time a renderer is needed, the factory gets the renderer context and wraps it in a
        // new class_963.
        EntityRendererRegistry.register(GhostBouncerForHire.GhostBouncerForHire_ENTITY_TYPE,
                (context) -> new class_963(context));

        // Extra tips are shown only while shift is held
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Stacks of any other item fall through with their lines untouched.
            if (stack.method_31574(GhostBouncerForHire.GhostBouncerForHire_ITEM)) {
                // Without shift, one hint line is added in yellow-coded style (field_1054 plus
                // field_1056).
                if (!class_437.method_25442()) {
                    lines.add(class_2561.method_43471("tooltip.ghost-bouncer-for-hire-k44pnpdg.hold_shift")
                            .method_27695(class_124.field_1054, class_124.field_1056));
                }
                // With shift, two tip lines are appended in order, tip1 then tip2, sharing one
                // style.
                if (class_437.method_25442()) {
                    lines.add(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.tip1")
                            .method_27695(class_124.field_1076, class_124.field_1056));
                    lines.add(class_2561.method_43471("item.ghost-bouncer-for-hire-k44pnpdg.drarelin.tooltip.tip2")
                            .method_27695(class_124.field_1076, class_124.field_1056));
                }
            }
        });

        GhostBouncerForHire.LOGGER.info("Ghost Bouncer For Hire Mod Client Initializer loaded.");
    }
}
