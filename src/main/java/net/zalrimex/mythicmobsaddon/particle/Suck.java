/*
 * Spawns particles at random spots around an entity and sends each one moving back toward it for a
 * pulling-in effect, as one burst per cast.
 */
package net.zalrimex.mythicmobsaddon.particle;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;

public class Suck extends SkillMechanic implements ITargetedEntitySkill {
    Particle particle;
    int points;
    double radius;
    double speed;

    public Suck(String skill, MythicLineConfig mlc) {
        super(skill, mlc);

        this.points = mlc.getInteger(new String[]{"points"}, 20);
        this.radius = mlc.getDouble(new String[]{"r", "radius"}, 3);
        this.speed = mlc.getDouble(new String[]{"speed", "s"}, 0.1);
        this.particle = Particle.valueOf(mlc.getString(new String[]{"particle", "p"}, "FLAME").toUpperCase());
    }

    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        LivingEntity Target = (LivingEntity)BukkitAdapter.adapt(target);
        Location loc = Target.getLocation();
        World world = Target.getWorld();
        // Each particle's direction (-x, 3-y, -z) points back to 3 blocks above the target; offset
        // (1, -0.5, 0.2) moves along (-1, 3.5, -0.2), scaled by speed.
        for(int i = 0; i < points; i++) {
            Random rand = new Random();
            // Each axis offset is uniform in [-radius/2, radius/2), so with radius 3 the particles
            // appear within 1.5 blocks of the target on each axis.
            double x = radius * (rand.nextDouble()-0.5);
            double y = radius * (rand.nextDouble()-0.5);
            double z = radius * (rand.nextDouble()-0.5);
            // count 0 makes the offsets act as the particle's direction, pulling it towards the target
            world.spawnParticle(particle, loc.getX() + x, loc.getY() + y,
                    loc.getZ() + z, 0, -x, -y+3, -z, speed);
        }
        return true;
    }
}
