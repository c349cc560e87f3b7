// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest extends BlockState {
    /** A copy of the chest's contents, written back by update(). */
    Inventory getSnapshotInventory();
}
