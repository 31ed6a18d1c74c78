// Stand-in for Minecraft's ClientWorld: its players and scoreboard.
package net.minecraft;

import java.util.*;

public class class_638 {
    public final List<class_742> players = new ArrayList<>();
    private final class_269 scoreboard = new class_269();

    public class_269 method_8428() { return scoreboard; }
}
