// Stand-in for Minecraft's PhantomEntity, with its own tick for the mod's mixin.
package net.minecraft;

public class class_1593 extends class_1308 {
    public class_1593(class_1937 world) { super(new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.9f, 0.5f)), world); }

    @Override
    public void method_5773() { super.method_5773(); }
}
