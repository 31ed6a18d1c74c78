// Stand-in for Minecraft's ClientPlayerEntity, the local player.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(String name) { super(name); }

    /**
     * The action-bar message is printed directly; Minecraft sends it through the in-game HUD.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) System.out.println("action bar: " + message.getString());
        else class_310.method_1551().field_1705.method_1743().method_1812(message);
    }
}
