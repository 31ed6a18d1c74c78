/*
 * Reads a player's score in the objective last recorded through BelowNameTracker and wraps it as a
 * HealthInfo, or returns null when any link in the lookup is missing. Both render mixins call
 * getHealthInfo for each player they draw, and only a non-null result lets them draw the bar or
 * swap the label.
 */
package dev.numbits.healthbarplus.core;

import dev.numbits.healthbarplus.tracker.BelowNameTracker;

import net.minecraft.class_1657;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_640;

public final class NameplateHealthScraper {

    private NameplateHealthScraper() {
    }

    /**
     * Immutable holder for the score, already converted to float and floored at 0.
     */
    public static final class HealthInfo {
        public final float health;

        public HealthInfo(float health) {
            this.health = health;
        }
    }

    /**
     * Each null return means no bar and no label swap: no field_1687 or method_1562, no recorded
     * objective name, no list entry or entry name, an objective name that method_1165 cannot find,
     * or no score for this entry name in it.
     */
    public static HealthInfo getHealthInfo(class_1657 player) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.method_1562() == null) return null;

        String belowObj = BelowNameTracker.getBelowNameObjective();
        if (belowObj == null || belowObj.isEmpty()) return null;

        class_640 listEntry = mc.method_1562().method_2871(player.method_5667());
        if (listEntry == null || listEntry.method_2966().getName() == null) return null;

        String entryName = listEntry.method_2966().getName();

        class_269 scoreboard = mc.field_1687.method_8428();
        class_266 obj = scoreboard.method_1165(belowObj);
        if (obj == null) return null;
        if (!scoreboard.method_1183(entryName, obj)) return null;

        class_267 scoreObj = scoreboard.method_1180(entryName, obj);
        int score = scoreObj.method_1126();

        // Negative scores become 0, e.g. -5 yields 0, and the int widens to float.
        return new HealthInfo(Math.max(0, score));
    }
}
