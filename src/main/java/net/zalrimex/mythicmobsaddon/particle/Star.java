/*
 * Draws a six-pointed star of particles just above an entity's feet as two equilateral triangles
 * in a circle of the given radius, one with its tip at +z and one at -z. Each edge is a straight
 * run of points+1 evenly spaced spawn spots, and each spot spawns amount particles with no spread.
 */
package net.zalrimex.mythicmobsaddon.particle;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;

public class Star extends SkillMechanic implements ITargetedEntitySkill {

    private int amount;
    private double radius;
    /**
     * This is the number of segments per edge, not the number of star tips.
     */
    private int points;
    private Particle particle;

    public Star(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        this.setAsyncSafe(false);
        this.radius = mlc.getDouble(new String[]{"radius", "r"}, 1.5D);
        // Amount spawned at each spot; with the defaults, six edges of six spots give 3600
        // particles per cast.
        this.amount = mlc.getInteger(new String[]{"amount", "a"}, 100);
        this.points = mlc.getInteger(new String[]{"points"}, 5);
        this.particle = Particle.valueOf(mlc.getString(new String[]{"particle", "p"}, "FLAME").toUpperCase());
    }

    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        LivingEntity Target = (LivingEntity)BukkitAdapter.adapt(target);
        Location loc = Target.getLocation();
        World world=Target.getWorld();
        double x=loc.getX();
        double y=loc.getY();
        double z=loc.getZ();

        // six lines forming two overlapping triangles around the target

        for(int i=0;i<=points;i++){

            // Edge from the tip at z+radius to the 330° corner: a and b add one points-th of the
            // gap per step, so with radius 1.5 and points 5 it ends about (1.30, -0.75) from the
            // target.
            double a=radius*Math.cos(Math.toRadians(330))/points;
            double b=(radius*Math.sin(Math.toRadians(330))-radius)/points;
            world.spawnParticle(particle,i*a+x,y+0.1D,i*b+z+radius,amount,0,0,0,0);
        }

        // Edge from the same tip to the 210° corner, about (-1.30, -0.75) with the defaults.
        for(int i=0;i<=points;i++){
            double a=radius*Math.cos(Math.toRadians(210))/points;
            double b=(radius*Math.sin(Math.toRadians(210))-radius)/points;
            world.spawnParticle(particle,i*a+x,y+0.1D,i*b+z+radius,amount,0,0,0,0);
        }

        // Base of the first triangle runs along +x from the 210° corner; its length, 2·radius·sin
        // 60° (about 2.60 for radius 1.5), reaches the 330° corner.
        for(int i=0;i<=points;i++){
            double a=2*radius*Math.sin(Math.toRadians(60))/points;
            world.spawnParticle(particle,i*a+x+radius*Math.cos(Math.toRadians(210)),y+0.1D,z+radius*Math.sin(Math.toRadians(210)),amount,0,0,0,0);
        }

        // The second triangle mirrors the first, with edges running from the tip at z-radius to
        // the 30° and 150° corners.
        for(int i=0;i<=points;i++){
            double a=radius*Math.cos(Math.toRadians(30))/points;
            double b=(radius*Math.sin(Math.toRadians(30))+radius)/points;
            world.spawnParticle(particle,i*a+x,y+0.1D,i*b+z-radius,amount,0,0,0,0);
        }

        for(int i=0;i<=points;i++){
            double a=radius*Math.cos(Math.toRadians(150))/points;
            double b=(radius*Math.sin(Math.toRadians(150))+radius)/points;
            world.spawnParticle(particle,i*a+x,y+0.1D,i*b+z-radius,amount,0,0,0,0);
        }

        // Base of the second triangle, running from the 150° corner along +x to the 30° corner.
        for(int i=0;i<=points;i++){
            double a=2*radius*Math.sin(Math.toRadians(60))/points;
            world.spawnParticle(particle,i*a+x+radius*Math.cos(Math.toRadians(150)),y+0.1D,z+radius*Math.sin(Math.toRadians(150)),amount,0,0,0,0);
        }

        return true;
    }
}
