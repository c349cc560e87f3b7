// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.mobs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/** The active mobs, by their entity's UUID. */
public class MobManager {
    private final Map<UUID, ActiveMob> mobs = new LinkedHashMap<>();

    public void register(ActiveMob mob) {
        mobs.put(mob.getEntity().getUniqueId(), mob);
    }

    public Optional<ActiveMob> getActiveMob(UUID uuid) {
        return Optional.ofNullable(mobs.get(uuid));
    }

    /** Removes every active mob whose entity is still there; returns how many those were. */
    public int killAll() {
        int count = 0;
        for (ActiveMob mob : mobs.values()) {
            if (!mob.getEntity().getBukkitEntity().isDead()) {
                mob.getEntity().remove();
                count++;
            }
        }
        mobs.clear();
        return count;
    }
}
