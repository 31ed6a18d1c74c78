// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean spectator;

    public class_1657(String name) { super(name); }
    /**
     * Spectator status here is a settable field; Minecraft derives it from the player's game mode.
     */
    public boolean method_7325() { return spectator; }
}
