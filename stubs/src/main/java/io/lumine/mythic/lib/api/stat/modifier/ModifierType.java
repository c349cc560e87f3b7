// Stand-in for the MythicLib plugin API: only the members this plugin, its console and tests call.
package io.lumine.mythic.lib.api.stat.modifier;

/** FLAT adds to the stat; RELATIVE adds that percent of it. */
public enum ModifierType {
    FLAT, RELATIVE
}
