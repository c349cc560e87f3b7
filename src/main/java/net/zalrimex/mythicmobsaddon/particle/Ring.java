/*
 * Draws a flat particle ring around an entity in one pass, using the particle settings, audience
 * and directional flags inherited from MythicMobs' ParticleEffect. The constructor adds the ring
 * geometry from the skill line, and castAtEntity computes each point and passes it to a play
 * method. In directional mode each particle is aimed from its ring point toward the target's
 * location, so the ring pulls inward unless the direction is reversed.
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

public class Ring extends ParticleEffect implements ITargetedEntitySkill, ITargetedLocationSkill {
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    int points;
    double radius;
    /**
     * Rotation angles in radians, applied X, then Y, then Z; the x/y/z offsets are added
     * afterwards and are not rotated.
     */
    double rX;
    double rY;
    double rZ;
    double sX;
    double sY;
    double sZ;

    public Ring(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        this.points = mlc.getInteger(new String[]{"points"}, 20);
        this.rX = mlc.getDouble(new String[]{"rX", "rotateX"}, 0);
        this.rY = mlc.getDouble(new String[]{"rY", "rotateY"}, 0);
        this.rZ = mlc.getDouble(new String[]{"rZ", "rotateZ"}, 0);
        this.sX = mlc.getDouble("x", 0);
        this.sY = mlc.getDouble("y", 0);
        this.sZ = mlc.getDouble("z", 0);
        this.radius = mlc.getDouble(new String[]{"r", "radius"}, 3);
    }

    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        // Resolved once per cast and reused for every ring point.
        Collection<AbstractEntity> audience = this.audience.get(data, target);
        LivingEntity Target = (LivingEntity) BukkitAdapter.adapt(target);
        Location loc = Target.getLocation();
        AbstractWorld world = target.getWorld();
        // With points 20 the step is 0.314 rad and i runs from 0 to 6.28 inclusive, giving 21
        // positions, the last almost on top of the first.
        for(double i = 0; i <= 2 * Math.PI; i +=  6.28/points) {
            double x = radius * Math.cos(i);
            double z = radius * Math.sin(i);
            double y = 0;
            Vector v = new Vector(x, y, z);
            v.rotateAroundX(rX);
            v.rotateAroundY(rY);
            v.rotateAroundZ(rZ);

            AbstractLocation l = new AbstractLocation(world, sX + loc.getX() + v.getX(), sY + loc.getY() + v.getY(),
                    sZ + loc.getZ() + v.getZ());
            if (this.directional) {
                // The ring point serves as both origin and spawn spot, and the entity's location
                // is the target, so the direction runs from the ring toward the entity.
                playDirectionalParticleEffect(data, l, target.getLocation(), l, audience);
            } else {
                playParticleEffect(data, l, audience);
            }
        }
        return true;
    }

    @Override
    protected void playDirectionalParticleEffect(SkillMetadata data, AbstractLocation origin, AbstractLocation target, AbstractLocation spawn, Collection<AbstractEntity> audience) {
        AbstractVector direction;
        if (this.directionReversed) {
            direction = origin.toVector().subtract(target.clone().toVector()).normalize();
        } else {
            direction = target.toVector().subtract(origin.clone().toVector()).normalize();
        }

        // On 1.15 and later a single directional send covers the whole amount at the ring point,
        // made only when particleData is null.
        if (ServerVersion.isAfterOrEq(MinecraftVersions.v1_15)) {
            if (this.particleData == null) {
                this.particle.sendDirectional(audience, origin, this.pSpeed, this.amount.get(data),
                        this.xSpread, this.vSpread, this.zSpread, direction);
            }

        } else {
            // older servers: send one packet per particle, spreading the amount over the ring's points
            int amount =this.amount.get(data)/points;
            // The division is integer, so amount 100 with points 20 gives 5 packets per point,
            // while an amount below points gives none.
            for(int i = 0; i < amount; i++) {
                // x and z land within plus or minus their spread of the ring point, and each
                // packet carries one particle along the computed direction.
                AbstractLocation ln = spawn.clone().add(-this.xSpread + Numbers.randomDouble() * this.xSpread * 2, this.vSpread + Numbers.randomDouble() * this.vSpread * 2, -this.zSpread + Numbers.randomDouble() * this.zSpread * 2);
                new ParticleMaker.ParticlePacket(this.strParticle, direction, this.pSpeed, 1, true).send(ln, this.viewDistance);
            }
        }
    }
}
