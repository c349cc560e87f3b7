// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    /** A copy: changing it does not move the entity. */
    Location getLocation();

    World getWorld();

    UUID getUniqueId();

    /** Entities in the box reaching x, y, z from this one on each side, this one left out. */
    List<Entity> getNearbyEntities(double x, double y, double z);

    void remove();

    boolean isDead();

    void setInvulnerable(boolean flag);

    void setSilent(boolean flag);
}
