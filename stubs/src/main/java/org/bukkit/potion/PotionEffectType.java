// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    /** The type of that exact name, or null. */
    public static PotionEffectType getByName(String name) {
        // Bukkit ignores case here.
        return BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
