// Stand-in for Minecraft's AbstractClientPlayerEntity; other players are plain instances of it.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(String name) { super(name); }
}
