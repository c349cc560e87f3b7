package net.zalrimex.mythicmobsaddon.listeners;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Clears per-player buff state when a player joins.
 */
public class Listener implements org.bukkit.event.Listener {

    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // A rejoining player is a new Player object, so the entry is found by the player's UUID.
        plugin.hasBuff.keySet().removeIf(p -> p.getUniqueId().equals(player.getUniqueId()));
    }
}
