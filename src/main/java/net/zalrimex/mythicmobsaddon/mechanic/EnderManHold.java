/*
 * Makes a targeted enderman carry a block of a configured material, and logs an error for any
 * other kind of target.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.logging.MythicLogger;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Material;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.LivingEntity;

public class EnderManHold extends SkillMechanic implements ITargetedEntitySkill {
	Material type;
	MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
	public EnderManHold(String skill, MythicLineConfig mlc) {
		super(skill, mlc);
		// Reads m or material (default DIRT) and upper-cases it before lookup, so "stone" resolves
		// to STONE; an unknown name makes Material.valueOf throw IllegalArgumentException while
		// the mechanic is being built.
		this.type = Material.valueOf(mlc.getString(new String[]{"m","material"}, "DIRT").toUpperCase());
	}

	@Override
	public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
		// The target is cast to LivingEntity before the enderman check.
		LivingEntity t = (LivingEntity) BukkitAdapter.adapt(target);
		if(t instanceof Enderman) {
			Enderman en = (Enderman) t;
			en.setCarriedBlock(this.type.createBlockData());
		}else {
			MythicLogger.error("Has to be a enderman type to use this mechanic");
		}
		
		// Reports true whether or not the target was an enderman.
		return true;
	}

}
