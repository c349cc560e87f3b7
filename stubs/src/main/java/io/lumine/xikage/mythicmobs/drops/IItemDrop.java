// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;

/** A drop that is an item. */
public interface IItemDrop {
    AbstractItemStack getDrop(DropMetadata metadata);
}
