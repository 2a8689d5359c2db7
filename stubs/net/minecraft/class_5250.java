// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String literal, key;
    public final Object[] args;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    /**
     * A malformed pattern throws here, where Minecraft shows the raw translation.
     */
    public String getString() { return literal != null ? literal : String.format(LANG.getOrDefault(key, key), args); }
}
