// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, APPLE, CHEST, DIAMOND, DIRT, GOLD_INGOT, IRON_SWORD, STONE;

    /**
     * Any material gives block data here; Bukkit throws for materials that are not blocks.
     */
    public BlockData createBlockData() {
        return () -> this;
    }
}
