/*
 * Draws an arc of particles around a targeted entity as a MythicMobs skill mechanic. The
 * constructor reads the arc's shape from the skill line once. castAtEntity then samples points on
 * a circle in the horizontal plane, rotates and offsets each one, and passes it either to the
 * inherited particle playback or to the overridden directional variant. In the directional case
 * each particle is aimed from its arc point toward the entity.
 */
package net.zalrimex.mythicmobsaddon.particle;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.AbstractVector;
import io.lumine.xikage.mythicmobs.adapters.AbstractWorld;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.ITargetedLocationSkill;
import io.lumine.xikage.mythicmobs.skills.ParticleMaker;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;
import io.lumine.xikage.mythicmobs.skills.mechanics.ParticleEffect;
import io.lumine.xikage.mythicmobs.utils.numbers.Numbers;
import io.lumine.xikage.mythicmobs.utils.version.MinecraftVersions;
import io.lumine.xikage.mythicmobs.utils.version.ServerVersion;

import java.util.Collection;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.Vector;

public class Curve extends ParticleEffect implements ITargetedEntitySkill , ITargetedLocationSkill{
	MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
	/**
	 * Number of equal steps the arc is split into. Both ends of the loop are inclusive, so up to
	 * points + 1 particles are placed.
	 */
	int points;
	double radius;
	double rX;
	double rY;
	double rZ;
	double sX;
	double sY;
	double sZ;
	boolean lookdirection;
	/**
	 * start and length are angles in radians, because they are fed straight into cos and sin.
	 */
	double start;
	double length;

	public Curve(String skill, MythicLineConfig mlc) {
		super(skill, mlc);
		this.points = mlc.getInteger(new String[]{"points"}, 20);
		// These values go directly to the Vector rotateAround methods, so they are read as
		// radians, not degrees.
		this.rX = mlc.getDouble(new String[]{"rX", "rotateX"}, 0);
		this.rY = mlc.getDouble(new String[]{"rY", "rotateY"}, 0);
		this.rZ = mlc.getDouble(new String[]{"rZ", "rotateZ"}, 0);
		this.sX = mlc.getDouble("x",0);
		this.sY = mlc.getDouble("y",0);
		this.sZ = mlc.getDouble("z",0);
		this.radius = mlc.getDouble(new String[]{"r", "radius"}, 3);
		this.lookdirection = mlc.getBoolean(new String[]{"ld", "lookdirection"}, false);
		this.start = mlc.getDouble(new String[] {"start"}, 0);
		this.length = mlc.getDouble(new String[] {"length","l"}, 0.785);
	}

	@Override
	public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        Collection<AbstractEntity> audience = this.audience.get(data, target);
        LivingEntity Target = (LivingEntity)BukkitAdapter.adapt(target);
        // yaw is given in degrees, vector rotation expects radians
        double rad = Math.toRadians(target.getLocation().getYaw());
        Location loc = Target.getLocation();
        AbstractWorld world = target.getWorld();
		// walk the arc from start to start + length, placing a particle at each step
		for (double i = start; i <= length + start; i += length / this.points) {
            double x = this.radius * Math.cos(i);
            double z = this.radius * Math.sin(i);
            double y = 0.0D;
            Vector v = new Vector(x, y, z);
	        // The fixed rotations are applied X, then Y, then Z. Changing this order changes the
	        // shape, because rotations do not commute.
	        v.rotateAroundX(this.rX);
            v.rotateAroundY(this.rY);
            v.rotateAroundZ(this.rZ);
            // Negating the yaw turns the arc to follow the way the entity is facing.
            if(lookdirection)v.rotateAroundY(-rad);
            // The x/y/z offsets are added in world axes after all rotations, so lookdirection does
            // not turn them.
            AbstractLocation l = new AbstractLocation(world, sX + loc.getX() + v.getX(), sY + loc.getY() + v.getY(), sZ + loc.getZ() + v.getZ());
            if (this.directional) {
                // The arc point is both origin and spawn, and the entity's location is the target,
                // so the direction points inward from the arc toward the entity.
                playDirectionalParticleEffect(data, l, target.getLocation(), l, audience);
            } else {
                playParticleEffect(data, l, audience);
	        }
		}
		return true;
	}

	protected void playDirectionalParticleEffect(SkillMetadata data, AbstractLocation origin, AbstractLocation target, AbstractLocation spawn, Collection<AbstractEntity> audience) {
		AbstractVector direction;
		if (this.directionReversed) 
			direction = origin.toVector().subtract(target.clone().toVector()).normalize();
		else 
			direction = target.toVector().subtract(origin.clone().toVector()).normalize();
		
		if (ServerVersion.isAfterOrEq(MinecraftVersions.v1_15)) {
			if (this.particleData == null) {
				this.particle.sendDirectional(audience, origin, this.pSpeed, this.amount.get(data), this.xSpread, this.vSpread, this.zSpread, direction);
			}
		} else {
			// Integer division spreads the configured amount across the arc points. For example,
			// 40 with 20 points gives 2 per point, while any amount below points gives 0.
			int amount = this.amount.get(data) / points;
			for (int i = 0; i < amount; i++) {
				// Each copy is randomly offset inside a box set by the three spread values.
				AbstractLocation ln = spawn.clone().add(-this.xSpread + Numbers.randomDouble() * this.xSpread * 2.0D, this.vSpread + Numbers.randomDouble() * this.vSpread * 2.0D, -this.zSpread + Numbers.randomDouble() * this.zSpread * 2.0D);
				new ParticleMaker.ParticlePacket(this.strParticle, direction, this.pSpeed, 1, true).send(ln, this.viewDistance);
			}
		}
	}


}
