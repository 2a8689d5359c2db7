// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public int field_7520;
    public boolean creative;

    public class_1657(class_1937 world) { super(new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f)), world); }
    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }
    /**
     * Overlay is ignored; Minecraft shows overlay messages above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    public boolean method_68878() { return creative; }
}
