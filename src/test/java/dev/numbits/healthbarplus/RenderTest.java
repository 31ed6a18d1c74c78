/*
 * Renders one frame and reads the printed output, in which each quad is its colour and four
 * transformed corners, and each drawn string is a text line. Widths of the quads of one colour are
 * compared with fixed numbers to check the bar's background, its fill and band colour, and its
 * four FF000000 quads. The drawn strings show whether the bar's own label appears, or whether the
 * player renderer's score line does. Each test starts from a new session with "health" in slot 2
 * and bars enabled.
 */
package dev.numbits.healthbarplus;

import dev.numbits.healthbarplus.keybind.KeybindManager;
import net.minecraft.*;
import org.junit.jupiter.api.*;

import java.util.*;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static dev.numbits.healthbarplus.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

class RenderTest {
    @BeforeEach
    void startSession() {
        newSession();
    }

    private static String frame() {
        return output(client::render);
    }

    /** Width in blocks of each quad of that colour, from the x of its first and third corners. */
    private static List<Double> widths(String frame, String colour) {
        List<Double> widths = new ArrayList<>();
        // Group 1 is the first corner's x. Each [^(]+\( skips to the next corner, so group 2 is
        // the third corner's x. For example, corners at x 1.250 and -1.250 give 2.5.
        Matcher quad = Pattern.compile("quad #" + colour + " \\(([-\\d.]+)[^(]+\\([^(]+\\(([-\\d.]+)").matcher(frame);
        while (quad.find()) {
            double width = Double.parseDouble(quad.group(1)) - Double.parseDouble(quad.group(2));
            // The absolute value ignores which way the corners run, and rounding to three places
            // lets the result equal the List.of values.
            widths.add(Math.round(Math.abs(width) * 1000) / 1000.0);
        }
        return widths;
    }

    @Test
    void sevenOfTwentyDrawsAMiddleBandBarAndOnlyTheName() {
        addPlayer("bob:7:20:5");
        String frame = frame();
        // One quad 2.5 wide is expected. Each of the three fill colours is expected to be 0.84
        // wide, which is 7/20 of a full 2.4.
        assertEquals(List.of(2.5), widths(frame, "70000000"));
        for (String fill : List.of("FFFFFF70", "FFBFAE46", "30FFFFFF")) assertEquals(List.of(0.84), widths(frame, fill));
        assertEquals(4, widths(frame, "FF000000").size());
        assertTrue(frame.contains("text \"7 / 20\""));
        assertTrue(frame.contains("text \"bob\""));
        assertFalse(frame.contains("health\""));
    }

    @Test
    void scoresAreClampedAndColouredByBand() {
        addPlayer("bob:30:20:5");
        String frame = frame();
        assertEquals(List.of(2.4), widths(frame, "FF40FFB6"));
        // A score of 30 is clamped to the maximum of 20, which gives a full 2.4 fill and the text
        // "20 / 20". A score of 5 gives 5/20 of 2.4, or 0.6.
        assertTrue(frame.contains("text \"20 / 20\""));
        newSession();
        addPlayer("eve:5:20:5");
        assertEquals(List.of(0.6), widths(frame(), "FFFF5858"));
    }

    @Test
    void aScoreOfZeroDrawsNoFill() {
        addPlayer("bob:0:20:5");
        // Splitting on "quad" yields one more piece than there are quads. A score of 7 draws 8
        // quads, and five means its three fill quads are gone.
        assertEquals(5, frame().split("quad").length - 1);
    }

    @Test
    void noBarForTheLocalPlayerOrAnyoneFilteredOut() {
        // A max health of 0, a distance of 33, being dead, spectator mode and a disabled toggle
        // must each leave the frame with no quad.
        assertNoBar("bob:7:0:5", bob -> {});
        assertNoBar("bob:7:20:33", bob -> {});
        assertNoBar("bob:7:20:5", bob -> bob.health = 0);
        assertNoBar("bob:7:20:5", bob -> bob.spectator = true);
        assertNoBar("bob:7:20:5", bob -> KeybindManager.enabled = false);

        newSession();
        class_742 bob = addPlayer("bob:7:20:5");
        // Gives the local player a player-list entry (bob's), so only its being the local player
        // can keep its bar away; one background means only bob's bar is drawn.
        client.networkHandler.playerList.put(client.field_1724.method_5667(), client.networkHandler.method_2871(bob.method_5667()));
        assertEquals(1, widths(frame(), "70000000").size());
    }

    /**
     * Starts a fresh session for each case and applies the change after the player is added, so
     * each case is tested alone.
     */
    private static void assertNoBar(String spec, Consumer<class_742> change) {
        newSession();
        change.accept(addPlayer(spec));
        assertFalse(frame().contains("quad"));
    }

    @Test
    void withoutScoreOrWhileDisabledThePlayerRendererDrawsItsOwnLabel() {
        addPlayer("bob:7:20:5");
        client.field_1687.method_8428().addObjective("mana");
        // bob has no "mana" score, so the renderer's scoreboard lookup creates one at 0 and draws
        // its own "0 mana" line.
        display(2, "mana");
        assertTrue(frame().contains("text \"0 mana\""));

        newSession();
        addPlayer("bob:7:20:5");
        // While disabled, the player renderer's own score line and name are expected instead of
        // the bar.
        KeybindManager.enabled = false;
        String frame = frame();
        assertTrue(frame.contains("text \"7 health\"") && frame.contains("text \"bob\""));
    }
}
