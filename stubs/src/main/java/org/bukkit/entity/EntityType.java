// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.entity;

public enum EntityType {
    AREA_EFFECT_CLOUD, ARMOR_STAND, ENDER_DRAGON, ENDERMAN, PLAYER, THROWN_EXP_BOTTLE, ZOMBIE
}
