/*
 * Removes every child entity of the targeted MythicMobs mob. The target is looked up by UUID in
 * the MythicMobs mob manager, and nothing happens if it is not an active mob.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import java.util.Optional;

import org.bukkit.Bukkit;

public class KillAllChildren extends SkillMechanic implements ITargetedEntitySkill {

	MythicMobs plugin = MythicMobs.getPlugin(MythicMobs.class);
	
	public KillAllChildren(String skill, MythicLineConfig mlc) {
		super(skill, mlc);
	}

	@Override
	public boolean castAtEntity(SkillMetadata skillMetadata, AbstractEntity abstractEntity) {
		Optional<ActiveMob> optMob = MythicMobs.inst().getMobManager().getActiveMob(abstractEntity.getUniqueId());
		if(optMob.isPresent()) {
			ActiveMob mob = optMob.get();
			// Removal runs in a task scheduled under the MythicMobs plugin, so the children list
			// is read when that task runs, not at cast time.
			Bukkit.getScheduler().runTask(plugin, ()->{
				for(AbstractEntity en: mob.getChildren()) {
					en.remove();
				}
			});
		}
		return false;
	}

}
