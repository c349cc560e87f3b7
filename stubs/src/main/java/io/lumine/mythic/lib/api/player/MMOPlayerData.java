// Stand-in for the MythicLib plugin API: only the members this plugin, its console and tests call.
package io.lumine.mythic.lib.api.player;

import io.lumine.mythic.lib.api.stat.StatMap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A player's MythicLib data. */
public class MMOPlayerData {
    private static final Map<UUID, MMOPlayerData> DATA = new HashMap<>();
    private final StatMap statMap = new StatMap();

    public static MMOPlayerData get(UUID uuid) {
        return DATA.computeIfAbsent(uuid, id -> new MMOPlayerData());
    }

    public StatMap getStatMap() {
        return statMap;
    }
}
