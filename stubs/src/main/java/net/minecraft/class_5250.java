// Stand-in for Minecraft's MutableText: a literal or a key's text from the mods' en_us.json, with appended texts.
package net.minecraft;

import com.google.gson.Gson;
import net.fabricmc.loader.StandInLoader;

import java.io.*;
import java.util.*;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    static final Map<String, String> LANGUAGE = new HashMap<>();
    private final StringBuilder text;
    private class_2583 style = new class_2583(null);

    static {
        for (String id : StandInLoader.MOD_IDS) {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json");
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        }
    }

    class_5250(String text) { this.text = new StringBuilder(text); }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        // Appends only the other text's string and loses its style; Minecraft keeps it as a styled
        // sibling.
        this.text.append(text.getString());
        return this;
    }

    @Override public String getString() { return text.toString(); }
}
