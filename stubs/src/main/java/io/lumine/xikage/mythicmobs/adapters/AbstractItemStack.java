// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.adapters;

/** An item stack as MythicMobs sees it. */
public interface AbstractItemStack {
}
