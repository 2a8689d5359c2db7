// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
    public static final String field_23716 = "minecraft:max_health", field_23719 = "minecraft:movement_speed";
}
