// Stand-in for Minecraft's Style: a text colour.
package net.minecraft;

public class class_2583 {
    private final Integer color;

    public class_2583(Integer color) { this.color = color; }
    public class_2583 method_36139(int rgb) { return new class_2583(rgb); }
}
