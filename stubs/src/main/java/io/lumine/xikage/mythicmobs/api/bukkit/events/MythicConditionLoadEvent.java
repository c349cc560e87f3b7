// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;

import org.bukkit.event.Event;

/** Fired for a condition name that MythicMobs does not know itself. */
public class MythicConditionLoadEvent extends Event {
    private final String name;
    private final MythicLineConfig config;
    private SkillCondition registered;

    public MythicConditionLoadEvent(String name, MythicLineConfig config) {
        this.name = name;
        this.config = config;
    }

    public String getConditionName() {
        return name;
    }

    public MythicLineConfig getConfig() {
        return config;
    }

    public void register(SkillCondition condition) {
        registered = condition;
    }

    public SkillCondition getRegistered() {
        return registered;
    }
}
