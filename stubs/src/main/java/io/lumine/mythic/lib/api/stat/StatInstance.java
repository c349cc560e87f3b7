// Stand-in for the MythicLib plugin API: only the members this plugin, its console and tests call.
package io.lumine.mythic.lib.api.stat;

import io.lumine.mythic.lib.api.stat.modifier.StatModifier;

import java.util.Map;
import java.util.TreeMap;

/** One stat of a player: its modifiers by key. */
public class StatInstance {
    private final Map<String, StatModifier> modifiers = new TreeMap<>();

    /** Adds the modifier, replacing the one under the same key. */
    public void addModifier(String key, StatModifier modifier) {
        modifiers.put(key, modifier);
    }

    public void remove(String key) {
        modifiers.remove(key);
    }

    public StatModifier getModifier(String key) {
        return modifiers.get(key);
    }

    boolean isEmpty() {
        return modifiers.isEmpty();
    }

    @Override
    public String toString() {
        return modifiers.toString();
    }
}
