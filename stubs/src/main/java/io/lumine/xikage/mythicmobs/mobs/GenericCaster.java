// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.mobs;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.skills.SkillCaster;

/** Any entity as the caster of a skill. */
public class GenericCaster implements SkillCaster {
    private final AbstractEntity entity;

    public GenericCaster(AbstractEntity entity) {
        this.entity = entity;
    }

    @Override
    public AbstractEntity getEntity() {
        return entity;
    }
}
