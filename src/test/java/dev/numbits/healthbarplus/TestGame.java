package dev.numbits.healthbarplus;

import dev.numbits.healthbarplus.keybind.KeybindManager;
import example.ExampleSession;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

import java.io.*;

/**
 * Creates the stand-in client once, as the game does (the loader then starts the mod); a new session per test.
 */
final class TestGame {
    static class_310 client;
    static final String START_OUTPUT = output(() -> client = new class_310());

    static void newSession() {
        KeybindManager.enabled = true;
        client.field_1705 = new class_329();
        ExampleSession.join(client);
    }

    static class_742 addPlayer(String spec) {
        return ExampleSession.addPlayer(client, spec);
    }

    /** The server shows that objective in that display slot. */
    static void display(int slot, String objective) {
        client.networkHandler.method_11144(new class_2736(slot, objective));
    }

    static String pressM(int times) {
        return output(() -> {
            for (int i = 0; i < times; i++) class_304.press(GLFW.GLFW_KEY_M);
            client.tick();
        });
    }

    static String output(Runnable action) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }
}
