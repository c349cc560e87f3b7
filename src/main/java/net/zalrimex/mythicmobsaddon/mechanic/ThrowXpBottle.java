/*
 * Spawns a configured number of thrown experience bottles at a target entity or location, offset
 * upward by y. Both cast methods schedule the spawning for the next server tick and return false
 * to MythicMobs.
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
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class ThrowXpBottle extends SkillMechanic implements ITargetedEntitySkill, ITargetedLocationSkill {
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    private Integer amount;
    private double y;

    public ThrowXpBottle(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        // The amount is read only from key a, default 1; zero or less spawns nothing, because the
        // loop never runs.
        this.amount = mlc.getInteger("a",1);
        this.y = mlc.getDouble("y",0);
    }

    @Override
    public boolean castAtEntity(SkillMetadata skillMetadata, AbstractEntity abstractEntity) {
        Entity e = BukkitAdapter.adapt(abstractEntity);
        Bukkit.getScheduler().runTask(plugin,()->{
            for(int i =0 ; i< amount;i++) {
                // getLocation returns a new Location on each call and is read when the task runs,
                // so every bottle appears at the entity's position at that tick plus y.
                e.getWorld().spawnEntity(e.getLocation().add(0,y,0), EntityType.THROWN_EXP_BOTTLE);
            }
        });
        return false;
    }

    @Override
    public boolean castAtLocation(SkillMetadata skillMetadata, AbstractLocation abstractLocation) {
        Location loc = BukkitAdapter.adapt(abstractLocation);
        Bukkit.getScheduler().runTask(plugin,()->{
            for(int i =0 ; i< amount;i++) {
                // Cloning keeps the offset from piling up: without it, with y 2 and amount 3 the
                // bottles would land at +2, +4 and +6 instead of all at +2.
                loc.getWorld().spawnEntity(loc.clone().add(0,y,0), EntityType.THROWN_EXP_BOTTLE);
            }
        });
        return false;
    }
}
