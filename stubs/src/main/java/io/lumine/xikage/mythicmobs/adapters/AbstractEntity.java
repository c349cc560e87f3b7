// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.adapters;

import java.util.UUID;

/** An entity as MythicMobs sees it. */
public interface AbstractEntity {
    boolean isLiving();

    org.bukkit.entity.Entity getBukkitEntity();

    AbstractLocation getLocation();

    AbstractWorld getWorld();

    UUID getUniqueId();

    void remove();
}
