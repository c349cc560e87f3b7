package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.logging.MythicLogger;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffectType;

/**
 * Mechanic that removes one potion effect type from the target.
 */
public class ClearEffect extends SkillMechanic implements ITargetedEntitySkill {
    PotionEffectType type;

    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);

    public ClearEffect(String skill, MythicLineConfig mlc) {
        super(skill, mlc);

        // The name is upper-cased before lookup, so "speed" and "SPEED" match; the default is
        // SLOW. An unknown name is reported here, and the cast then does nothing.
        type = PotionEffectType.getByName(mlc.getString(new String[]{"type", "t"}, "SLOW").toUpperCase());
        if (type == null) MythicLogger.error("Unknown potion effect type in " + mlc.getLine());
    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        if (type == null) return false;
        // The cast assumes the target is a living entity; any other entity fails this cast.
        LivingEntity t = (LivingEntity) BukkitAdapter.adapt(target);
        // Potion effects are removed on the main server thread
        Bukkit.getScheduler().runTask(plugin, () -> t.removePotionEffect(type));
        return true;
    }
}
