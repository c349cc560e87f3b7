// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.adapters;

/** A world as MythicMobs sees it. */
public interface AbstractWorld {
}
