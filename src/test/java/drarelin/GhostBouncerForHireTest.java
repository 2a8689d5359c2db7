/*
 * Tests the mod against stub Minecraft and Fabric classes: its registrations, hiring through the
 * item's use call, tooltips, the bouncer's goals and saved data, its messages and departure over
 * time, and how it pushes vexes and phantoms. FabricLoader.load runs the entrypoints once, so all
 * tests share the item and the registrations. JUnit gives each test a new instance, and so its own
 * world. The helpers chain together: player adds a player holding two items to a world, use calls
 * the item's use with the main hand, and hire returns the newest entity of this test's world.
 */
package drarelin;

import static drarelin.GhostBouncerForHire.GhostBouncerForHire_ENTITY_TYPE;
import static org.junit.jupiter.api.Assertions.*;

import drarelin.entity.GhostBouncerForHireEntity;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GhostBouncerForHireTest {
    private static class_1792 item;
    private final class_3218 world = new class_3218();

    @BeforeAll
    static void load() throws Exception {
        // A repeat call returns at once, so the mod's entrypoints run only once per JVM.
        FabricLoader.load();
        item = GhostBouncerForHire.GhostBouncerForHire_ITEM;
    }

    /**
     * Slot 0 is what class_1268.field_5808 selects, since method_5998 indexes hands by the enum's
     * ordinal.
     */
    private class_1657 player(class_1937 world, int levels) {
        class_1657 player = new class_1657(world);
        player.field_7520 = levels;
        player.hands[0] = new class_1799(item, 2);
        world.method_8649(player);
        return player;
    }

    private class_1269 use(class_1657 player) {
        return item.method_7836(player.method_37908(), player, class_1268.field_5808);
    }

    /**
     * Works only for players in this test's world field, whose last entity must be the newly
     * spawned bouncer.
     */
    private GhostBouncerForHireEntity hire(class_1657 player) {
        use(player);
        return (GhostBouncerForHireEntity) world.entities.get(world.entities.size() - 1);
    }

    private static List<String> tooltip(class_1792 item, boolean advanced) {
        return new class_1799(item, 1).getTooltip(null, () -> advanced).stream().map(class_2561::getString).toList();
    }

    @Test
    void mainEntrypointRegistersTypeAttributesItemAndTab() {
        class_2960 id = class_2960.method_60655("ghost-bouncer-for-hire-k44pnpdg", "drarelin");
        assertSame(GhostBouncerForHire_ENTITY_TYPE, class_7923.field_41177.entries.get(id));
        assertEquals(new class_4048(0.6f, 1.95f), GhostBouncerForHire_ENTITY_TYPE.dimensions());
        // The stub registry keeps the unbuilt builder, so its values map is compared directly.
        assertEquals(Map.of(class_5134.field_23716, 40.0, class_5134.field_23719, 0.3),
                FabricDefaultAttributeRegistry.ATTRIBUTES.get(GhostBouncerForHire_ENTITY_TYPE).values);
        assertSame(item, class_7923.field_41178.entries.get(id));
        assertEquals(16, item.settings.maxCount);
        FabricItemGroupEntries functional = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(functional);
        assertEquals(List.of(item), functional.items);
    }

    @Test
    void clientEntrypointRegistersVillagerRenderer() {
        assertInstanceOf(class_963.class, EntityRendererRegistry.RENDERERS.get(GhostBouncerForHire_ENTITY_TYPE).create(null));
    }

    @Test
    void hiringSpendsTenLevelsAndOneItemForAnOwnedBouncer() {
        class_1657 player = player(world, 12);
        // With 12 levels at (1, 64, -3), the bouncer appears at x 1 + 2 = 3 with y and z
        // unchanged, levels fall 12 - 10 = 2 and the stack falls 2 - 1 = 1.
        player.method_5814(1.0, 64.0, -3.0);
        GhostBouncerForHireEntity bouncer = hire(player);
        assertEquals(List.of(3.0, 64.0, -3.0, 2, 1), List.of(bouncer.x, bouncer.y, bouncer.z, player.field_7520, player.hands[0].count));
        assertSame(player, bouncer.getOwner());
        assertEquals(3600, bouncer.getProtectionDuration());
        assertEquals(List.of(class_124.field_1060), ((class_5250) player.messages.get(0)).formatting);
        assertEquals(List.of(class_3417.field_14815), world.sounds);
    }

    @Test
    void hiringFailsUnderTenLevelsKeepsCreativeItemAndSpawnsNothingOnClient() {
        class_1657 poor = player(world, 9), creative = player(world, 10), client = player(new class_1937(true), 12);
        creative.creative = true;
        // Nine levels gives a different result from the other two. The creative player at exactly
        // ten keeps both items but still loses the levels, and the hire in the true-flagged world
        // changes nothing and sends no message.
        assertEquals(List.of(class_1269.field_5814, class_1269.field_5812, class_1269.field_5812), List.of(use(poor), use(creative), use(client)));
        assertEquals(List.of(class_124.field_1061), ((class_5250) poor.messages.get(0)).formatting);
        // The world ends with 3 entities: both players made in it plus the creative player's
        // bouncer.
        assertEquals(List.of(9, 2, 0, 2, 12, 2, 0, 3), List.of(poor.field_7520, poor.hands[0].count, creative.field_7520,
                creative.hands[0].count, client.field_7520, client.hands[0].count, client.messages.size(), world.entities.size()));
    }

    @Test
    void tooltipReadsLangFileShowsQuoteAndIdOnlyWhenAdvancedAndGlints() {
        class_437.shiftDown = false;
        List<String> basic = tooltip(item, false), advanced = tooltip(item, true);
        assertEquals("Cost: 10 experience levels", basic.get(3));
        // Basic has 9 lines and advanced has 11, sharing the first 8; advanced index 9 is the id
        // line.
        assertEquals(basic.subList(0, 8), advanced.subList(0, 8));
        assertEquals(List.of(9, 11), List.of(basic.size(), advanced.size()));
        assertEquals("ID: ghost-bouncer-for-hire-k44pnpdg:drarelin", advanced.get(9));
        // The stack builds the name key as item.ghost-bouncer-for-hire-k44pnpdg.drarelin, so no
        // line containing k44pnpdg. shows that the name key was resolved to text.
        assertTrue(advanced.stream().noneMatch(line -> line.contains("k44pnpdg.")));
        assertTrue(item.method_7886(null));
    }

    @Test
    void shiftTipsFollowTheShiftKeyForThisItemOnly() {
        class_437.shiftDown = true;
        assertEquals(List.of("He appears 2 blocks beside you", "Stay within 15 blocks to hear from him"), tooltip(item, false).subList(8, 10));
        // A plain item built from the same settings shows only the name line the stack adds, so
        // the extra lines belong to the mod's item alone.
        assertEquals(1, tooltip(new class_1792(item.settings), false).size());
        class_437.shiftDown = false;
        assertEquals("Hold Shift for tips", tooltip(item, false).get(8));
    }

    @Test
    void bouncerTalksToItsOwnerWithinRangeThenSaysFarewellAndLeaves() {
        List<class_1657> owners = List.of(player(world, 10), player(world, 10), player(world, 10));
        // Owners stay at the origin, so bouncers placed at x 2, 14 and 16 sit that many blocks
        // away: two inside the tip's 15-block range and one beyond it.
        for (int i = 0; i < 3; i++) hire(owners.get(i)).method_5814(new double[] {2.0, 14.0, 16.0}[i], 0.0, 0.0);
        for (int tick = 0; tick < 1200; tick++) world.tick();
        // Jumping to 3599 reaches the end of the 3600-tick duration: the bouncers survive the next
        // tick and are gone after the one after it.
        world.time = 3599;
        world.tick();
        assertEquals(6, world.entities.size());
        world.tick();
        assertEquals(3, world.entities.size());
        // Message counts fall with distance, 3, 2 and 1, and the nearest owner's third message is
        // the farewell.
        assertEquals(List.of(3, 2, 1), owners.stream().map(owner -> owner.messages.size()).toList());
        assertTrue(owners.get(0).messages.get(2).getString().contains("My work here is done."));
        assertSame(class_3417.field_15008, world.sounds.get(3));
    }

    @Test
    void bouncerTraits() {
        GhostBouncerForHireEntity bouncer = GhostBouncerForHire_ENTITY_TYPE.create(world);
        assertEquals(List.of(0, 1, 2, 3), List.copyOf(bouncer.field_6201.goals.values()));
        assertEquals(List.of(class_1347.class, class_1361.class, class_1376.class, class_1394.class),
                bouncer.field_6201.goals.keySet().stream().map(Object::getClass).toList());
        assertTrue(bouncer.field_6185.goals.isEmpty() && !bouncer.method_5810() && bouncer.method_17326());
        assertSame(class_1646.class, bouncer.method_5613(world, bouncer).getClass());
        assertEquals("Ghost Bouncer Reigen", bouncer.customName.getString());
    }

    @Test
    void reloadedBouncerKeepsOwnerDurationAndDeadlineOrFallsBack() {
        class_1657 owner = player(world, 0);
        // Saved at time 500 with a duration of 100, the bouncer still loads as active at 599.
        world.time = 500;
        GhostBouncerForHireEntity bouncer = GhostBouncerForHire_ENTITY_TYPE.create(world), loaded = GhostBouncerForHire_ENTITY_TYPE.create(world);
        bouncer.setOwner(owner);
        bouncer.setProtectionDuration(100);
        class_2487 nbt = new class_2487();
        bouncer.method_5652(nbt);
        world.time = 599;
        loaded.method_5749(nbt);
        assertSame(owner, loaded.getOwner());
        assertTrue(loaded.getProtectionDuration() == 100 && loaded.isProtectionActive());
        // An empty compound brings back the 3600 default, and by time 3600 protection is inactive.
        loaded.method_5749(new class_2487());
        world.time = 3600;
        assertTrue(loaded.getProtectionDuration() == 3600 && !loaded.isProtectionActive());
    }

    @Test
    void onlyActiveBouncersNearbyOnTheServerPushVexAndPhantomAway() {
        hire(player(world, 10));
        class_1634 vex = new class_1634(world);
        class_1593 phantom = new class_1593(world);
        vex.method_5814(10.0, 5.0, 0.0);
        vex.onGround = true;
        phantom.method_5814(2.0, 0.0, -10.0);
        world.entities.addAll(List.of(vex, phantom));
        world.tick();
        // Pushes point away from the bouncer at (2, 0, 0). The vex, 8 blocks along +x and on the
        // ground, gets 0.15 sideways and 0.4 up. The phantom, 10 blocks along -z, gets -0.2 along
        // z and 0.2 up.
        assertArrayEquals(new double[] {0.15, 0.4, 0.0, 0.0, 0.2, -0.2},
                new double[] {vex.velocityX, vex.velocityY, vex.velocityZ, phantom.velocityX, phantom.velocityY, phantom.velocityZ}, 1e-9);
        assertTrue(vex.field_6007 && phantom.field_6007);

        // Index 1 is the first bouncer, spawned after its owner; discarding it and hiring one with
        // zero duration leaves no active bouncer in this world.
        world.entities.get(1).method_31472();
        hire(player(world, 10)).setProtectionDuration(0);
        class_1937 client = new class_1937(true), other = new class_3218();
        class_1634 clientVex = new class_1634(client), farVex = new class_1634(other);
        clientVex.method_5814(4.0, 0.0, 0.0);
        farVex.method_5814(15.0, 0.0, 15.0);
        // Each other world gets a bouncer at the origin: the true-flagged world has a vex 4 blocks
        // off, and the second class_3218 world has one about 21 blocks off, since 15² + 15² = 450.
        for (class_1297 entity : List.of(clientVex, farVex, GhostBouncerForHire_ENTITY_TYPE.create(client), GhostBouncerForHire_ENTITY_TYPE.create(other))) {
            entity.method_37908().method_8649(entity);
        }
        vex.velocityY = 0.0;
        for (class_1937 each : List.of(world, client, other)) each.tick();
        assertEquals(List.of(0.0, 0.0, 0.0), List.of(vex.velocityY, clientVex.velocityY, farVex.velocityY));
    }
}
