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
        // Player keys are compared with the Player object's equals, so the entry is found only
        // when that holds for the new join object.
        if (plugin.hasBuff.containsKey(player)) {
            plugin.hasBuff.remove(player);
        }
    }
}
