/*
 * Grants a targeted player a short buff under the modifier key Planet: a 15 RELATIVE bonus to
 * ATTACK_DAMAGE and a 30 FLAT bonus to CRITICAL_STRIKE_CHANCE, plus an instant heal of 5% of
 * maximum health. The plugin's shared hasBuff table holds, per player, the priority of the buff
 * they hold. castAtEntity reads that entry to decide whether to apply, and applyPlanetBuff writes
 * this skill's priority before adding the modifiers. A scheduled task removes both modifiers 20
 * ticks later.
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
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlanetBuffSkill  extends SkillMechanic implements ITargetedEntitySkill {
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    // buffs with a higher value in hasBuff are replaced by this one
    Integer priority =1;
    public PlanetBuffSkill(String skill, MythicLineConfig mlc) {
        super(skill, mlc);


    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        Entity entity = BukkitAdapter.adapt(target);
        if(entity instanceof Player){
            Player player = (Player) entity;
            // A player with no entry gets the buff; the entry then becomes 1, so the next check is
            // false and the buff is applied only once in this cast.
            if(plugin.hasBuff.get(player) == null){
                applyPlanetBuff(player);
            }
            // An entry equal to 1, left by this buff while it runs, applies nothing, so recasts
            // within the 20 ticks neither stack nor heal again.
            if(plugin.hasBuff.get(player) > priority){

                applyPlanetBuff(player);
            }
        }else{
            MythicLogger.error("Target Has to be a player to use ModifyStat skill");
        }
        return true;
    }

    public void applyPlanetBuff(Player player ){
        plugin.hasBuff.put(player,priority);
        MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance("ATTACK_DAMAGE").addModifier("Planet",new StatModifier(15, ModifierType.RELATIVE));
        MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance("CRITICAL_STRIKE_CHANCE").addModifier("Planet",new StatModifier(30, ModifierType.FLAT));
        // The buff lasts 20 ticks, one second: the modifiers go even if the player has logged off;
        // the entry in hasBuff is cleared only if the player is still online, else when they join.
        Bukkit.getScheduler().runTaskLater(plugin,()->{
            MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance("ATTACK_DAMAGE").remove("Planet");
            MMOPlayerData.get(player.getUniqueId()).getStatMap().getInstance("CRITICAL_STRIKE_CHANCE").remove("Planet");
            if(player.isOnline()) {
                plugin.hasBuff.remove(player);
            }
        },20);
        // Heals by 5% of max health, capped at the max: with max 20 and health 18, 18 + 1 = 19 is
        // set; with health 19.5, 20.5 exceeds 20, so health is set to 20.
        double health = player.getHealth() + player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()*0.05;
        if(health  > player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()){
            player.setHealth(player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
        }else{
            player.setHealth(health);
        }

    }
}
