/*
 * Turns the left arm of a targeted armor stand to follow the stand's own pitch; other entities are
 * left alone.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.util.EulerAngle;

public class SetPose extends SkillMechanic implements ITargetedEntitySkill {
    MythicMobsAddon plugin  = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    public SetPose(String skill, MythicLineConfig mlc) {
        super(skill, mlc);

    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        Entity entity = BukkitAdapter.adapt(target);
        if (entity instanceof ArmorStand) {
            ArmorStand armorStand  = (ArmorStand) entity;


            // EulerAngle takes radians: x is fixed at -9 degrees and z at 90, while y is the
            // negated pitch, so a pitch of 30 degrees gives y = -0.5236. Each cast replaces the
            // whole left-arm pose with these values.
            armorStand.setLeftArmPose(new EulerAngle(Math.toRadians(-9.00), -Math.toRadians(entity.getLocation().getPitch()), Math.toRadians(90.00)));
        }
        return true;
    }
}
