package dev.numbits.healthbarplus.tracker;

/**
 * Holds the name of the objective the server last showed in the below-name slot, as sent.
 */
public final class BelowNameTracker {
    private static String belowNameObjective;

    private BelowNameTracker() {
    }

    public static void setBelowNameObjective(String name) {
        belowNameObjective = name;
    }

    public static String getBelowNameObjective() {
        return belowNameObjective;
    }
}
