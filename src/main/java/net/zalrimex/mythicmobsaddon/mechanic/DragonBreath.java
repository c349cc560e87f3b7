/*
 * Spawns a lingering dragon-breath area effect cloud at a targeted entity or location, shifted up
 * or down by a configured offset. Each cast method adapts the target to a Bukkit location and
 * hands it to spawnDragonBreath through the Bukkit scheduler. That method creates the cloud, then
 * a hidden, inert ender dragon set as the cloud's source, and schedules that dragon's removal once
 * the cloud's duration has passed.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.ITargetedLocationSkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EntityType;

public class DragonBreath extends SkillMechanic implements ITargetedEntitySkill, ITargetedLocationSkill {
	MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
	float radius;
	Integer duration;
	double y;
	/**
	 * Reads r (cloud radius, default 3), y (vertical offset, default 0) and d (duration in ticks,
	 * default 100) from the skill line.
	 */
	public DragonBreath(String skill, MythicLineConfig mlc) {
		super(skill, mlc);
		this.radius = mlc.getFloat("r", 3);
		this.y = mlc.getDouble("y", 0);
		this.duration = mlc.getInteger("d", 100);
	}

	@Override
	public boolean castAtEntity(SkillMetadata skillMetadata, AbstractEntity abstractEntity) {
		Location loc = BukkitAdapter.adapt(abstractEntity.getLocation());
		// Shifts the adapted location by y; an entity standing at height 64 with y=2 gives a cloud
		// centred at 66.
		loc.add(0, y, 0);
		// The spawn runs in a task scheduled on the main server thread rather than inside the cast
		// call.
		Bukkit.getScheduler().runTask(plugin, ()->spawnDragonBreath(loc));
		return false;
	}
	@Override
	public boolean castAtLocation(SkillMetadata skillMetadata, AbstractLocation abstractLocation) {
		Location loc = BukkitAdapter.adapt(abstractLocation);
		loc.add(0, y, 0);
		Bukkit.getScheduler().runTask(plugin, ()->spawnDragonBreath(loc));
		return false;
	}

	public void spawnDragonBreath(Location loc) {
		World world = loc.getWorld();
		@SuppressWarnings("deprecation")
		AreaEffectCloud cloud = (AreaEffectCloud) world.spawnEntity(loc, EntityType.AREA_EFFECT_CLOUD);
		// the hidden dragon acting as the cloud's source is placed at y = 0
		loc.setY(0);
		EnderDragon dragon = (EnderDragon) world.spawnEntity(loc, EntityType.ENDER_DRAGON);
		dragon.setAI(false);
		dragon.setInvisible(true);
		dragon.setSilent(true);
		dragon.setCollidable(false);
		dragon.setInvulnerable(true);
		cloud.setDuration(this.duration);
		cloud.setParticle(Particle.DRAGON_BREATH);
		cloud.setRadius(this.radius);
		cloud.setSource(dragon);
		
		// The delay equals the cloud duration, so with d=100 the dragon is removed after 100
		// ticks, when the cloud runs out.
		Bukkit.getScheduler().runTaskLater(plugin, ()->dragon.remove(), this.duration);
		
	}
}
