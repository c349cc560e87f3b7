// Stand-in for the MythicLib plugin API: only the members this plugin, its console and tests call.
package io.lumine.mythic.lib.api.stat.modifier;

public class StatModifier {
    private final double value;
    private final ModifierType type;

    public StatModifier(double value, ModifierType type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return value + " " + type;
    }
}
