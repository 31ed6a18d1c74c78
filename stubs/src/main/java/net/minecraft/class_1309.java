// Stand-in for Minecraft's LivingEntity, with the Entity members the mod calls.
package net.minecraft;

import java.util.UUID;

public class class_1309 {
    private final UUID uuid = UUID.randomUUID();
    public final String name;
    public double x, y, z;
    public float height = 1.8f, health = 20, maxHealth = 20;

    public class_1309(String name) { this.name = name; }
    public UUID method_5667() { return uuid; }
    public float method_17682() { return height; }
    public boolean method_29504() { return health <= 0; }
    public float method_6063() { return maxHealth; }
}
