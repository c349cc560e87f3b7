/*
 * Sets the Bukkit invulnerable flag on any targeted entity to the configured status.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import org.bukkit.entity.Entity;

public class SetInvulnerable extends SkillMechanic implements ITargetedEntitySkill {
    boolean isInvulnerable;
    public SetInvulnerable(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        // The default is false, so a line without status or s clears the flag rather than setting
        // it.
        this.isInvulnerable = mlc.getBoolean( new String[]{"status","s"},false);
    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        Entity entity = BukkitAdapter.adapt(target);
        entity.setInvulnerable(isInvulnerable);
        // Returns true for every target, since the flag applies to all entity types.
        return true;
    }
}
