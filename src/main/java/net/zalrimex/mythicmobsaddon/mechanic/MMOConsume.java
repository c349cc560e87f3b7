/*
 * Drains MMOCore mana or stamina from a targeted player by a configured amount. A cast does
 * nothing when the addon's MMOCore flag is off and logs an error for targets that are not players.
 * Otherwise it subtracts the amount from the stat named in the config.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.logging.MythicLogger;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.Indyuce.mmocore.api.player.PlayerData;
import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class MMOConsume extends SkillMechanic implements ITargetedEntitySkill {
	MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
	String stat;
	double amount;
	public MMOConsume(String skill, MythicLineConfig mlc) {
		super(skill, mlc);
		this.stat = mlc.getString("stat", "");
		this.amount = mlc.getDouble("a");
	}

	@Override
	public boolean castAtEntity(SkillMetadata skillMetadata, AbstractEntity abstractEntity) {
		// Returns true when MMOCore is not enabled, but false after a cast attempt, including one
		// at a non-player target.
		if(!this.plugin.MMOCore)
		{
			return true;
		}
		Entity entity = BukkitAdapter.adapt(abstractEntity);
		if(entity instanceof Player)
		{
			PlayerData data = PlayerData.get(entity.getUniqueId());
			// Only the exact values "mana" and "stamina" match; any other stat value, or none, is
			// ignored. A negative amount adds to the stat.
			switch(this.stat)
			{
			case "mana":
				// The result is not clamped here; with mana 10 and a=15 the value passed to
				// setMana is -5.
				data.setMana(data.getMana()-this.amount);
				break;
			case "stamina":
				data.setStamina(data.getStamina()-this.amount);
				break;
			default:
				break;
			}
		}else {
			MythicLogger.error("Target Has TO BE A PLAYER TO USE MMOConsume skills");
		}
		return false;
	}

}
