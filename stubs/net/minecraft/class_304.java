// Stand-in for the game's key binding, counting presses not yet taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> registered = new ArrayList<>();

    private final int code;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public boolean method_1436() {
        return presses > 0 && presses-- > 0;
    }

    // A press of a key code, for the bindings registered on it.
    public static void press(int code) {
        for (class_304 key : registered) {
            if (key.code == code) {
                key.presses++;
            }
        }
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
