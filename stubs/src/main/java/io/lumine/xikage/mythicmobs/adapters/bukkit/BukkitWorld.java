// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.adapters.bukkit;

import io.lumine.xikage.mythicmobs.adapters.AbstractWorld;

import org.bukkit.World;

public class BukkitWorld implements AbstractWorld {
    private final World world;

    public BukkitWorld(World world) {
        this.world = world;
    }

    public World getBukkitWorld() {
        return world;
    }
}
