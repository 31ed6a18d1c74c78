// Stand-in for Minecraft's ClientPlayNetworkHandler: display packets and the player list.
package net.minecraft;

import java.util.*;

public class class_634 {
    public final Map<UUID, class_640> playerList = new HashMap<>();

    public void method_11144(class_2736 packet) {
        class_269 scoreboard = class_310.method_1551().field_1687.method_8428();
        scoreboard.setObjectiveSlot(packet.method_11806(), scoreboard.method_1165(packet.method_11804()));
    }

    public class_640 method_2871(UUID id) { return playerList.get(id); }
}
