// Stand-in for Minecraft's Camera.
package net.minecraft;

public class class_4184 {
    public double x, y, z;
    public float yaw, pitch;

    /**
     * Nothing in this stub updates yaw or pitch, unlike the game's Camera, which takes them from
     * the viewed entity each frame.
     */
    public float method_19330() { return yaw; }
    public float method_19329() { return pitch; }
}
