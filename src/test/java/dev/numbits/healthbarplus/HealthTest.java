/*
 * Checks when the health lookup finds a value for a player and what it returns. Each test starts
 * from a new session whose slot 2 shows the "health" objective, then changes the display slots,
 * the tracked below-name objective, the scoreboard or the network handler's player list.
 */
package dev.numbits.healthbarplus;

import dev.numbits.healthbarplus.tracker.BelowNameTracker;
import net.minecraft.*;
import org.junit.jupiter.api.*;

import static dev.numbits.healthbarplus.TestGame.*;
import static dev.numbits.healthbarplus.core.NameplateHealthScraper.getHealthInfo;
import static org.junit.jupiter.api.Assertions.*;

class HealthTest {
    @BeforeEach
    void startSession() {
        newSession();
    }

    @Test
    void onlySlotTwoIsTrackedAndAnEmptyNameMeansNone() {
        class_742 bob = addPlayer("bob:7:20:5");
        // Only the slot-2 display is expected to reach the tracker, so the later slot-1 display
        // leaves "mana" recorded.
        display(2, "mana");
        display(1, "list");
        assertEquals("mana", BelowNameTracker.getBelowNameObjective());
        // No objective is named "", so this empties slot 2, and the lookup is then expected to
        // give null.
        display(2, "");
        assertNull(getHealthInfo(bob));
    }

    @Test
    void healthIsTheScoreFlooredAtZero() {
        assertEquals(7f, getHealthInfo(addPlayer("bob:7:20:5")).health);
        // A score of -3 is expected to come back as 0, not as a negative health.
        assertEquals(0f, getHealthInfo(addPlayer("eve:-3:20:5")).health);
    }

    @Test
    void noHealthWhenAnyPartIsMissing() {
        class_742 bob = addPlayer("bob:7:20:5");
        BelowNameTracker.setBelowNameObjective(null);
        assertNull(getHealthInfo(bob));
        // join only adds "health", so the scoreboard has no objective named "missing".
        display(2, "missing");
        assertNull(getHealthInfo(bob));
        // "mana" now exists, but bob has no score in it because addPlayer only sets his "health"
        // score.
        client.field_1687.method_8428().addObjective("mana");
        display(2, "mana");
        assertNull(getHealthInfo(bob));

        // With "health" shown again, the emptied player list and then the absent handler are the
        // only reasons left for null.
        display(2, "health");
        client.networkHandler.playerList.clear();
        assertNull(getHealthInfo(bob));
        client.networkHandler = null;
        assertNull(getHealthInfo(bob));
    }
}
