/*
 * Checks the bar toggle. Pressing M queues presses on the registered binding, a client tick lets
 * the mod consume them, and the printed output shows where the message went: the action bar when a
 * local player exists, chat when only the HUD does, and nowhere when neither does. Also checks the
 * output captured once when the client was built at class load.
 */
package dev.numbits.healthbarplus;

import org.junit.jupiter.api.*;

import static dev.numbits.healthbarplus.TestGame.*;
import static dev.numbits.healthbarplus.keybind.KeybindManager.enabled;
import static org.junit.jupiter.api.Assertions.*;

class ToggleTest {
    @BeforeEach
    void startSession() {
        newSession();
    }

    @Test
    void creatingTheClientStartsTheModOnce() {
        assertTrue(START_OUTPUT.contains("HealthBar+ 1.0.0"));
        // The -1 limit keeps a trailing empty piece, so an "Initialized!" at the very end is still
        // counted.
        assertEquals(1, START_OUTPUT.split("Initialized!", -1).length - 1);
    }

    @Test
    void eachPressOfMFlipsAndTellsTheActionBar() {
        assertEquals("action bar: HP bars disabled", pressM(1).strip());
        assertFalse(enabled);
        assertEquals("action bar: HP bars enabled", pressM(1).strip());
    }

    @Test
    void twoPressesInOneTickLeaveItAsItWas() {
        // Both presses are queued before one tick and both are consumed, so the state flips twice
        // and ends enabled.
        pressM(2);
        assertTrue(enabled);
    }

    @Test
    void withoutPlayerTheMessageGoesToChat() {
        client.field_1724 = null;
        assertEquals("chat: HP bars disabled", pressM(1).strip());
    }

    @Test
    void withNeitherPlayerNorHudItTogglesSilently() {
        client.field_1724 = null;
        client.field_1705 = null;
        assertEquals("", pressM(1));
        assertFalse(enabled);
    }
}
