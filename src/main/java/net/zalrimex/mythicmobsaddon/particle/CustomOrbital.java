package net.zalrimex.mythicmobsaddon.particle;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.ITargetedLocationSkill;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * A particle orbiting the target, one step of 2π/points each interval, for a number of ticks.
 * Reads the options of Ring, plus t/ticks (default 100) and i/interval (default 1).
 */
public class CustomOrbital extends Ring implements ITargetedEntitySkill, ITargetedLocationSkill {
    /**
     * Both counts are in server ticks. ticks is how long the orbit lasts and interval is the timer
     * period.
     */
    long ticks;
    long interval;

    public CustomOrbital(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        this.ticks = mlc.getLong(new String[]{"t", "ticks"}, 100);
        this.interval = mlc.getLong(new String[]{"i", "interval"}, 1);
    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        Collection<AbstractEntity> audience = this.audience.get(data, target);
        // The target must be a living entity, or this cast throws.
        LivingEntity Target = (LivingEntity) BukkitAdapter.adapt(target);
        // current angle and ticks passed, kept in arrays so the runnable can update them
        double i[] = new double[1];
        long passed[] = new long[1];
        new BukkitRunnable() {
            public void run() {
                // The angle advances before drawing, so the first particle sits at 2π/points. For
                // example, points=8 gives steps of 45° and a full turn every 8 runs.
                i[0] += 2 * Math.PI / points;
                Vector v = new Vector(radius * Math.cos(i[0]), 0, radius * Math.sin(i[0]));
                v.rotateAroundX(rX);
                v.rotateAroundY(rY);
                v.rotateAroundZ(rZ);
                // The orbit follows the target, so its location is read on every step.
                Location loc = Target.getLocation();
                playParticleEffect(data, new AbstractLocation(target.getWorld(), sX + loc.getX() + v.getX(),
                        sY + loc.getY() + v.getY(), sZ + loc.getZ() + v.getZ()), audience);
                // For t=20 and i=1 the task runs 20 times. For t=20 and i=3, passed goes 3, 6, …
                // 21, giving 7 particles.
                passed[0] += interval;
                if (passed[0] >= ticks)
                    cancel();
            }
        }.runTaskTimerAsynchronously(plugin, 0L, interval);
        return true;
    }
}
