// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.skills;

import io.lumine.xikage.mythicmobs.io.MythicLineConfig;

/**
 * A mechanic read from a skill line, whose constructor reads its options from the config; it casts
 * through ITargetedEntitySkill or ITargetedLocationSkill.
 */
public abstract class SkillMechanic {
    private boolean asyncSafe = true;

    /**
     * Ignores both arguments, unlike MythicMobs.
     */
    public SkillMechanic(String line, MythicLineConfig config) {
    }

    public void setAsyncSafe(boolean asyncSafe) {
        this.asyncSafe = asyncSafe;
    }
}
