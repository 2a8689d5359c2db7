// Stand-in for Minecraft's Text; LANG holds the loaded translations.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    Map<String, String> LANG = new HashMap<>();

    String getString();

    static class_5250 method_43470(String literal) { return new class_5250(literal, null); }
    static class_5250 method_43471(String key) { return new class_5250(null, key); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
}
