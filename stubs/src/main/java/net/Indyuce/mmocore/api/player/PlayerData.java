// Stand-in for the MMOCore plugin API: only the members this plugin, its console and tests call.
package net.Indyuce.mmocore.api.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A player's MMOCore data: mana and stamina. */
public class PlayerData {
    private static final Map<UUID, PlayerData> DATA = new HashMap<>();
    private double mana;
    private double stamina;

    public static PlayerData get(UUID uuid) {
        return DATA.computeIfAbsent(uuid, id -> new PlayerData());
    }

    public double getMana() {
        return mana;
    }

    public void setMana(double mana) {
        this.mana = mana;
    }

    public double getStamina() {
        return stamina;
    }

    public void setStamina(double stamina) {
        this.stamina = stamina;
    }
}
