/*
 * Takes a number of items out of a targeted player's hands. With the type left at AIR it shrinks
 * whatever stack is in the main hand. With a named material it shrinks each hand whose stack is of
 * that type, so a player holding it in both hands loses the amount from both. Non-player targets
 * are ignored.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RemoveItem extends SkillMechanic implements ITargetedEntitySkill {
    Integer amount;
    Material type = null;
    public RemoveItem(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        this.amount  = mlc.getInteger(new String[]{"amount","a"},1);
        // Material.valueOf throws IllegalArgumentException for an unknown name, so a bad type
        // fails when the skill line is loaded rather than when it is cast.
        this.type = Material.valueOf(mlc.getString("type","AIR").toUpperCase());

    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        Entity entity = BukkitAdapter.adapt(target);
        if(entity instanceof  Player){
            Player player = (Player) entity ;
            if(type.equals(Material.AIR)){
                ItemStack item = player.getInventory().getItemInMainHand();
                // With 5 items held and amount 2, the stack becomes 3 and is written back to the
                // held slot.
                item.setAmount(item.getAmount()-amount);
                player.getInventory().setItem(player.getInventory().getHeldItemSlot(),item);
            }else {
                ItemStack itemInMainHand = player.getInventory().getItemInMainHand();
                ItemStack itemInOffHand = player.getInventory().getItemInOffHand();
                if (itemInMainHand.getType().equals(type)) {
                    itemInMainHand.setAmount(itemInMainHand.getAmount() - amount);
                    player.getInventory().setItemInMainHand(itemInMainHand);
                }
                if (itemInOffHand.getType().equals(type)) {
                    itemInOffHand.setAmount(itemInOffHand.getAmount() - amount);
                    player.getInventory().setItemInOffHand(itemInOffHand);
                }
            }
        }

        return true;
    }
}
