/*
 * Like the flat variant, adds a MythicLib stat modifier to a targeted player for a number of
 * ticks, but of RELATIVE type. Configuration is read once in the constructor. Each cast adds the
 * modifier under the configured key and schedules its removal by that key after duration ticks.
 * Casts do nothing while the plugin's MythicLib flag is off.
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

public class ModifyStatPercent  extends SkillMechanic implements ITargetedEntitySkill {
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);

    String stat;
    long duration;
    double amount;
    String key;

    public ModifyStatPercent(String skill, MythicLineConfig mlc) {
        super(skill, mlc);

        // Upper-casing lets a skill line write stats=attack_damage and still name ATTACK_DAMAGE.
        this.stat = mlc.getString(new String[]{"stats","s"},"ATTACK_DAMAGE").toUpperCase();
        this.duration = mlc.getLong(new String[]{"duration", "d"},5);
        this.amount = mlc.getDouble(new String[]{"amount", "a"},0);
        // This key has no default, so it stays null when neither key nor k is given.
        this.key = mlc.getString(new String[]{"key", "k"});
    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        if(!plugin.MythicLib) return true;
        Entity entity = BukkitAdapter.adapt(target);
        if (entity instanceof Player) {
            Player player = (Player) entity;
            // A null key is only logged; the modifier is still added under it.
            if (key == null) MythicLogger.error("the key is null");

            // The amount defaults to 0, so a line without amount or a adds a modifier of zero.
            MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance(stat).addModifier(key, new StatModifier(amount, ModifierType.RELATIVE));
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                // The modifier goes even if the player logged off before the timer fired.
                MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance(stat).remove(key);
            }, duration);

        } else {
            MythicLogger.error("Target Has to be a player to use ModifyStat skill");
        }
        // Reports true to MythicMobs in every case, including when the target was not a player.
        return true;
    }
}
