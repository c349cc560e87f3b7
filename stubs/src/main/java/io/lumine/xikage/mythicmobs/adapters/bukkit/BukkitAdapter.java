// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.adapters.bukkit;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.AbstractWorld;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/** Wraps Bukkit's objects as MythicMobs's and unwraps them. */
public final class BukkitAdapter {
    private BukkitAdapter() {
    }

    public static AbstractEntity adapt(Entity entity) {
        return new BukkitEntity(entity);
    }

    public static Entity adapt(AbstractEntity entity) {
        return entity.getBukkitEntity();
    }

    public static AbstractWorld adapt(World world) {
        return new BukkitWorld(world);
    }

    public static World adapt(AbstractWorld world) {
        return ((BukkitWorld) world).getBukkitWorld();
    }

    public static AbstractLocation adapt(Location l) {
        return new AbstractLocation(adapt(l.getWorld()), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
    }

    public static Location adapt(AbstractLocation l) {
        return new Location(adapt(l.getWorld()), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
    }

    public static AbstractItemStack adapt(ItemStack item) {
        return new BukkitItemStack(item);
    }

    public static ItemStack adapt(AbstractItemStack item) {
        return ((BukkitItemStack) item).getBukkitItem();
    }
}
