// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.skills.SkillCaster;

/** Who the drops are generated for: the dropper and the entity that caused them. */
public class DropMetadata {
    private final SkillCaster dropper;
    private final AbstractEntity cause;

    public DropMetadata(SkillCaster dropper, AbstractEntity cause) {
        this.dropper = dropper;
        this.cause = cause;
    }
}
