// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public class class_1799 {
    private final class_1792 item;
    public int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public void method_7934(int amount) { count -= amount; }
    public class_1792 method_7909() { return item; }
    public boolean method_31574(class_1792 item) { return this.item == item; }

    /** The item's name, then its own lines, then Fabric's tooltip callback. */
    public List<class_2561> getTooltip(class_1792.class_9635 context, class_1836 type) {
        // Adds no advanced lines such as the item id, unlike Minecraft's tooltip.
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471("item." + item.toString().replace(':', '.')));
        item.method_67187(this, context, new class_10712(), lines::add, type);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }
}
