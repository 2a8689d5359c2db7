// Stand-in for Minecraft's VillagerEntityRenderer; nothing is drawn here.
package net.minecraft;

public class class_963 {
    public class_963(class_5617.class_5618 context) {}
}
