// Stand-in for the MythicLib plugin API: only the members this plugin, its console and tests call.
package io.lumine.mythic.lib.api.stat;

import java.util.Map;
import java.util.TreeMap;

/** A player's stats by name. */
public class StatMap {
    private final Map<String, StatInstance> instances = new TreeMap<>();

    public StatInstance getInstance(String stat) {
        return instances.computeIfAbsent(stat, name -> new StatInstance());
    }

    /** The stats that have modifiers, with their modifiers. */
    @Override
    public String toString() {
        Map<String, StatInstance> modified = new TreeMap<>(instances);
        modified.values().removeIf(StatInstance::isEmpty);
        return modified.toString();
    }
}
