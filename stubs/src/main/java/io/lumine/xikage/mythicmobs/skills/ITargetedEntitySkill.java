// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.skills;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;

public interface ITargetedEntitySkill {
    boolean castAtEntity(SkillMetadata data, AbstractEntity target);
}
