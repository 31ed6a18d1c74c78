// Stand-in for Minecraft's KeyBinding: counts the queued presses of its key.
package net.minecraft;

import java.util.*;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();
    private final int code;
    private int timesPressed;

    /**
     * Keeps only the key code. The translation key, type and category are ignored here, while
     * Minecraft stores them.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { this.code = code; }

    public static void press(int code) {
        REGISTERED.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
