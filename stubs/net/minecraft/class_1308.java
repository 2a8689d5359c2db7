// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        // Runs on client worlds too, unlike Minecraft.
        method_5959();
    }

    protected void method_5959() {}
    public boolean method_17326() { return false; }
}
