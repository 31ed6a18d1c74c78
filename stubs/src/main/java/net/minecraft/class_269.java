// Stand-in for Minecraft's Scoreboard: objectives, scores and display slots.
package net.minecraft;

import java.util.*;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, Map<class_266, class_267>> scores = new HashMap<>();
    private final class_266[] slots = new class_266[19];

    /**
     * A repeated name gives back the existing objective here; Minecraft's scoreboard throws for a
     * duplicate name.
     */
    public class_266 addObjective(String name) { return objectives.computeIfAbsent(name, class_266::new); }
    public class_266 method_1165(String name) { return objectives.get(name); }

    public boolean method_1183(String entry, class_266 objective) {
        return scores.getOrDefault(entry, Map.of()).containsKey(objective);
    }

    public class_267 method_1180(String entry, class_266 objective) {
        return scores.computeIfAbsent(entry, e -> new HashMap<>()).computeIfAbsent(objective, o -> new class_267());
    }

    public void setObjectiveSlot(int slot, class_266 objective) { slots[slot] = objective; }
    public class_266 getObjectiveForSlot(int slot) { return slots[slot]; }
}
