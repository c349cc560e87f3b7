/*
 * Draws a flat particle ring around an entity a little at a time, spread over several scheduler
 * runs. The constructor reads the point count, radius, rotation per axis, a fixed offset and the
 * particle type from the skill line. castAtEntity then starts a repeating task that advances one
 * shared angle and spawns points until a full turn is covered.
 */
package net.zalrimex.mythicmobsaddon.particle;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class DRing extends SkillMechanic implements ITargetedEntitySkill {
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);

    Particle particle;
    int points;
    double radius;

    /**
     * Rotation angles in radians, applied to each ring point in X, Y, Z order; the x/y/z offsets
     * are added afterwards, so they are not rotated.
     */
    double rX;
    double rY;
    double rZ;
    double sX;
    double sY;
    double sZ;

    long time;

    public DRing(String skill, MythicLineConfig mlc) {
        super(skill, mlc);

        this.points = mlc.getInteger(new String[]{"points"}, 20);

        this.rX = mlc.getDouble(new String[]{"rX", "rotateX"}, 0);
        this.rY = mlc.getDouble(new String[]{"rY", "rotateY"}, 0);
        this.rZ = mlc.getDouble(new String[]{"rZ", "rotateZ"}, 0);
        this.sX = mlc.getDouble("x", 0);
        this.sY = mlc.getDouble("y", 0);
        this.sZ = mlc.getDouble("z", 0);
        this.radius = mlc.getDouble(new String[]{"r", "radius"}, 3);
        // Particle.valueOf throws IllegalArgumentException for a name that is not a Particle
        // constant; upper-casing lets a lower-case name such as flame match.
        this.particle = Particle.valueOf(mlc.getString(new String[]{"particle", "p"}, "FLAME").toUpperCase());
    }

    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        LivingEntity Target = (LivingEntity)BukkitAdapter.adapt(target);
        // The location is captured once, so the ring stays where the target stood at cast time
        // even if the target moves.
        Location loc = Target.getLocation();
        World world = Target.getWorld();
        // current angle, kept in an array so the runnable can update it
        double i[] = new double[1];
        i[0] = 0;
        new BukkitRunnable() {
            public void run() {
                // draws two points of the ring per tick until a full turn is done
                for(int a = 0; a < 2; a++) {
                    // With points 20 each step is 0.314 rad; since 6.28 is just under 2π, the
                    // twenty-first step is the first to reach 2π and cancel the task. cancel only
                    // stops later runs, so the rest of this loop still spawns.
                    i[0] += 6.28 / points;
                    if (i[0] >= 2 * Math.PI )
                        cancel();
                    double x = radius * Math.cos(i[0]);
                    double z = radius * Math.sin(i[0]);
                    double y = 0;
                    Vector v = new Vector(x, y, z);
                    v.rotateAroundX(rX);
                    v.rotateAroundY(rY);
                    v.rotateAroundZ(rZ);
                    world.spawnParticle(particle, sX + loc.getX() + v.getX(), sY + loc.getY() + v.getY(),
                            loc.getZ() + v.getZ() + sZ, 1, 0, 0, 0, 0);
                }
            }
        }.runTaskTimerAsynchronously(plugin, 0L, 0L);

        return true;
    }
}
