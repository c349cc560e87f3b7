/*
 * Removes every active MythicMobs mob found in a box around the targeted entity. The search and
 * removal run together in one task scheduled on the server thread through the Bukkit scheduler.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import java.util.Optional;
import java.util.logging.Level;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;

public class KillAllMobsNear extends SkillMechanic implements ITargetedEntitySkill {

	MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
	double r;
	
	public KillAllMobsNear(String skill, MythicLineConfig mlc) {
		super(skill, mlc);
		// r (default 10) is the half-size of the search box on each axis, so r=10 covers a
		// 20x20x20 box centred on the target.
		this.r = mlc.getDouble("r", 10);
	}

	@Override
	public boolean castAtEntity(SkillMetadata skillMetadata, AbstractEntity abstractEntity) {
		Entity entity = BukkitAdapter.adapt(abstractEntity);
		Bukkit.getScheduler().runTask(plugin, ()->{
			// The targeted entity itself is not returned by getNearbyEntities. Entities that are
			// not active MythicMobs mobs are left alone, and a log line is written for each entity
			// checked and again for each mob removed.
			for(Entity en: entity.getNearbyEntities(this.r, this.r, this.r)) {
				plugin.getLogger().log(Level.INFO, "Found Mob");
				Optional<ActiveMob> optMob = MythicMobs.inst().getMobManager().getActiveMob(en.getUniqueId());
				if(optMob.isPresent()) {
					plugin.getLogger().log(Level.INFO, "Found Mob");
					optMob.get().getEntity().remove();
				}
			}
		});
		return false;
	}

}
