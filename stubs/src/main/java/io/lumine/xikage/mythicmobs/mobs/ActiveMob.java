// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.mobs;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.skills.SkillCaster;

import java.util.ArrayList;
import java.util.List;

/** A living MythicMobs mob, with the mobs it summoned as children. */
public class ActiveMob implements SkillCaster {
    private final AbstractEntity entity;
    private final List<AbstractEntity> children = new ArrayList<>();

    public ActiveMob(AbstractEntity entity) {
        this.entity = entity;
    }

    @Override
    public AbstractEntity getEntity() {
        return entity;
    }

    public List<AbstractEntity> getChildren() {
        return children;
    }
}
