// Stand-in for Minecraft's VexEntity, with its own tick for the mod's mixin.
package net.minecraft;

public class class_1634 extends class_1314 {
    public class_1634(class_1937 world) { super(new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.4f, 0.8f)), world); }

    @Override
    public void method_5773() { super.method_5773(); }
}
