// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.skills;

import io.lumine.xikage.mythicmobs.io.MythicLineConfig;

/** A mechanic read from a skill line; it casts through ITargetedEntitySkill or ITargetedLocationSkill. */
public abstract class SkillMechanic {
    protected final String line;
    protected final MythicLineConfig config;
    private boolean asyncSafe = true;

    public SkillMechanic(String line, MythicLineConfig config) {
        this.line = line;
        this.config = config;
    }

    public void setAsyncSafe(boolean asyncSafe) {
        this.asyncSafe = asyncSafe;
    }
}
