// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z, velocityX, velocityY, velocityZ;
    public boolean field_6007, onGround, removed, customNameVisible;
    public class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    public class_238 method_5829() {
        double halfWidth = type.dimensions().width() / 2.0;
        return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.dimensions().height(), z + halfWidth);
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        velocityX += deltaX;
        velocityY += deltaY;
        velocityZ += deltaZ;
    }

    public boolean method_24828() { return onGround; }
    public boolean method_31481() { return removed; }
    /**
     * Only sets the flag; Minecraft's discard also removes the entity from its world.
     */
    public void method_31472() { removed = true; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }

    public double method_5858(class_1297 other) {
        double deltaX = x - other.x, deltaY = y - other.y, deltaZ = z - other.z;
        return deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
    }

    public UUID method_5667() { return uuid; }
    /**
     * Empty here; Minecraft's tick runs the entity's base tick.
     */
    public void method_5773() {}
    public void method_5652(class_2487 nbt) {}
    public void method_5749(class_2487 nbt) {}
    public boolean method_5810() { return true; }
}
