// The example: plays the game's part for one session; players are given as name:score:maxHealth:distance.
package example;

import com.mojang.authlib.GameProfile;
import net.minecraft.*;

public final class ExampleSession {
    public static void main(String[] players) {
        class_310 client = new class_310();
        join(client);
        for (String player : players) addPlayer(client, player);
        client.render();
        class_304.press(77); // M
        client.tick();
        client.render();
    }

    /** The local player joins; the server shows objective health below names. */
    public static void join(class_310 client) {
        client.field_1687 = new class_638();
        client.networkHandler = new class_634();
        client.field_1687.players.add(client.field_1724 = new class_746("you"));
        client.field_1687.method_8428().addObjective("health");
        client.networkHandler.method_11144(new class_2736(2, "health"));
    }

    public static class_742 addPlayer(class_310 client, String spec) {
        String[] fields = spec.split(":");
        class_742 player = new class_742(fields[0]);
        player.maxHealth = Float.parseFloat(fields[2]);
        double distance = Double.parseDouble(fields[3]), angle = client.field_1687.players.size();
        player.x = distance * Math.sin(angle);
        player.z = distance * Math.cos(angle);
        client.field_1687.players.add(player);
        client.networkHandler.playerList.put(player.method_5667(), new class_640(new GameProfile(fields[0])));
        class_269 scoreboard = client.field_1687.method_8428();
        scoreboard.method_1180(fields[0], scoreboard.method_1165("health")).setScore(Integer.parseInt(fields[1]));
        return player;
    }
}
