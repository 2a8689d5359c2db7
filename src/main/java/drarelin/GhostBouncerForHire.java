/*
 * Registers one entity type and one item for the mod, both with the id MOD_ID:"drarelin" but under
 * different registry keys. The entity type is built and registered in a static initializer, so it
 * exists as soon as the class loads. onInitialize then registers the type's default attributes,
 * builds and registers the item, and adds that item to an item group. GhostBouncerForHire_ITEM
 * stays null until onInitialize has run, and the client initializer and entity code read both
 * static fields from here.
 */
package drarelin;

import drarelin.entity.GhostBouncerForHireEntity;
import drarelin.item.GhostBouncerForHireItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GhostBouncerForHire implements ModInitializer {
    public static final String MOD_ID = "ghost-bouncer-for-hire-k44pnpdg";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static class_1792 GhostBouncerForHire_ITEM;

    /**
     * Same id as the item key built in onInitialize, paired with field_41266 here instead of
     * field_41197, so the two keys stay distinct.
     */
    public static final class_5321<class_1299<?>> GhostBouncerForHire_ENTITY_TYPE_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "drarelin"));

    /**
     * The same key goes to both build and method_39197, so the built type and its registry entry
     * carry one identity. The sizes 0.6 by 1.95 and the tracking values 10 and 3 are fixed here.
     */
    public static final class_1299<GhostBouncerForHireEntity> GhostBouncerForHire_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            GhostBouncerForHire_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.create(class_1311.field_17715, GhostBouncerForHireEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .trackRangeBlocks(10)
                    .trackedUpdateRate(3)
                    .build(GhostBouncerForHire_ENTITY_TYPE_KEY)
    );

    public void onInitialize() {
        LOGGER.info("Initializing Ghost Bouncer For Hire Mod!");

        // Must run before any bouncer spawns; the attribute builder supplies 40.0 and 0.3 on top
        // of the parent's defaults.
        FabricDefaultAttributeRegistry.register(GhostBouncerForHire_ENTITY_TYPE,
                GhostBouncerForHireEntity.createGhostBouncerForHireAttributes());

        class_2960 itemId = class_2960.method_60655(MOD_ID, "drarelin");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        // The key is attached to the settings here, and registerItem attaches it again before the
        // factory runs.
        GhostBouncerForHire_ITEM = registerItem(
                itemKey,
                GhostBouncerForHireItem::new,
                new class_1792.class_1793().method_63686(itemKey).method_7889(16)
        );

        // The listener reads the static field when the event fires, so it relies on the assignment
        // just above having run first.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(GhostBouncerForHire_ITEM);
        });
    }

    /**
     * Builds the item from key-tagged settings, registers it under field_41178 with that key, and
     * returns what method_39197 returns, which the caller stores as the mod's item.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        T item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
