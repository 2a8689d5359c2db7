// Example host: loads the mod, hires a bouncer in a server world and prints what follows.
package example;

import drarelin.GhostBouncerForHire;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;

public class Example {
    public static void main(String[] args) throws Exception {
        FabricLoader.load();
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        class_1634 vex = new class_1634(world);
        class_1593 phantom = new class_1593(world);
        vex.method_5814(8.0, 0.0, 0.0);
        phantom.method_5814(2.0, 10.0, 0.0);
        world.entities.addAll(java.util.List.of(player, vex, phantom));
        player.field_7520 = 12;
        class_1799 stack = player.hands[0] = new class_1799(GhostBouncerForHire.GhostBouncerForHire_ITEM, 2);

        stack.getTooltip(null, () -> true).forEach(line -> System.out.println("Tooltip: " + line.getString()));
        System.out.println("Use: " + stack.method_7909().method_7836(world, player, class_1268.field_5808)
                + ", levels: " + player.field_7520 + ", stack count: " + stack.count);
        world.tick();
        System.out.printf("Velocity of vex: %.4f, %.4f, %.4f; of phantom: %.4f, %.4f, %.4f%n",
                vex.velocityX, vex.velocityY, vex.velocityZ, phantom.velocityX, phantom.velocityY, phantom.velocityZ);
        while (world.entities.size() > 3) world.tick();
        player.messages.forEach(message -> System.out.println("Message: " + message.getString()));
    }
}
