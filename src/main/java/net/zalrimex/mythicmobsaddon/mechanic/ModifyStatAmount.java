/*
 * Adds a flat MythicLib stat modifier to a targeted player and removes it again after a set number
 * of ticks. The constructor reads the stat name, duration, amount and modifier key from the skill
 * line once. Each cast adds the modifier under that key and schedules a delayed task that removes
 * the same key from the same stat. Casts do nothing while the plugin's MythicLib flag is off, and
 * a non-player target only logs an error.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.mythic.lib.api.player.MMOPlayerData;
import io.lumine.mythic.lib.api.stat.modifier.ModifierType;
import io.lumine.mythic.lib.api.stat.modifier.StatModifier;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.logging.MythicLogger;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ModifyStatAmount extends SkillMechanic implements ITargetedEntitySkill {
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    String stat;
    long duration;
    double amount;
    String key;

    public ModifyStatAmount(String skill, MythicLineConfig mlc) {
        super(skill, mlc);

        // The stat name is used exactly as written, with no case change, unlike ModifyStatPercent.
        this.stat = mlc.getString(new String[]{"stats","s"},"ATTACK_DAMAGE");
        // Duration is in server ticks, default 5; a value of 100 removes the modifier 100 ticks
        // after the cast.
        this.duration = mlc.getLong(new String[]{"duration", "d"},5);
        this.amount = mlc.getDouble(new String[]{"amount", "a"},0);
        // This key has no default, so it is null when neither key nor k is given.
        this.key = mlc.getString(new String[]{"key", "k"});
    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        if(!plugin.MythicLib) return true;
        Entity entity = BukkitAdapter.adapt(target);
        if(entity instanceof  Player){
            Player player = (Player) entity;
            if(key == null){
                MythicLogger.error("the key is null");
            }
            MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance(stat).addModifier(key,new StatModifier(amount, ModifierType.FLAT));
            Bukkit.getScheduler().runTaskLater(plugin,()->MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance(stat).remove(key),duration);
        }else{
            MythicLogger.error("Target Has to be a player to use ModifyStat skill");
        }
        return true;
    }
}
