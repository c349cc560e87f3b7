// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;

import org.bukkit.event.Event;

/** Fired for a skill line's mechanic name that MythicMobs does not know itself. */
public class MythicMechanicLoadEvent extends Event {
    private final String name;
    private final MythicLineConfig config;
    private SkillMechanic registered;

    public MythicMechanicLoadEvent(String name, MythicLineConfig config) {
        this.name = name;
        this.config = config;
    }

    public String getMechanicName() {
        return name;
    }

    public MythicLineConfig getConfig() {
        return config;
    }

    public Container getContainer() {
        return new Container(config.getLine());
    }

    public void register(SkillMechanic mechanic) {
        registered = mechanic;
    }

    public SkillMechanic getRegistered() {
        return registered;
    }

    /** The skill line that is being loaded. */
    public static class Container {
        private final String configLine;

        Container(String configLine) {
            this.configLine = configLine;
        }

        public String getConfigLine() {
            return configLine;
        }
    }
}
