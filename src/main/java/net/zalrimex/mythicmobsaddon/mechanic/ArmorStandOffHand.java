/*
 * Adds a skill mechanic that puts a MythicMobs item into an armor stand's off hand. The item is
 * looked up once, when the skill line is parsed, from its "item" key, and every cast places that
 * same stack.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class ArmorStandOffHand extends SkillMechanic implements ITargetedEntitySkill {
    ItemStack item;

    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);

    public ArmorStandOffHand(String skill, MythicLineConfig mlc) {
        super(skill, mlc);

        item = MythicMobs.inst().getItemManager().getItemStack(mlc.getString("item"));
    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        final Entity entity = BukkitAdapter.adapt(target);

        // Targets that are not armor stands are left unchanged, yet the cast still returns true.
        if (entity instanceof ArmorStand) {
            ArmorStand armorStand = (ArmorStand) entity;
            armorStand.getEquipment().setItemInOffHand(this.item);
        }
        return true;
    }
}
