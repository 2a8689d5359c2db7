// Stand-in for Minecraft's VillagerEntity.
package net.minecraft;

public class class_1646 extends class_1296 {
    public static final class_1299<class_1646> TYPE = new class_1299<>(class_1646::new, class_1311.field_17715, class_4048.method_18385(0.6f, 1.95f));
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }
    /**
     * Empty here; Minecraft's version includes mob defaults and movement speed.
     */
    public static class_5132.class_5133 method_26955() { return new class_5132.class_5133(); }
    public class_1646 method_7225(class_3218 world, class_1296 mate) { return new class_1646(TYPE, world); }
    public class_1296 method_5613(class_3218 world, class_1296 mate) { return method_7225(world, mate); }
}
