/*
 * Adds a skill condition that passes when the target is a living entity whose main-hand item has a
 * display name exactly equal to a configured name. The name is read and colorized once in the
 * constructor, and check compares against it on each evaluation.
 */
package net.zalrimex.mythicmobsaddon.conditions;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;
import io.lumine.xikage.mythicmobs.skills.conditions.IEntityCondition;
import io.lumine.xikage.mythicmobs.util.annotations.MythicCondition;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

@MythicCondition(author="Kestrel", name="isholding", aliases={}, description="Checks if the target is holding a given name")
public class IsHolding extends SkillCondition implements IEntityCondition {

    // Needed only so the constructor can call colorize.
    private MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);

    String name = null;


    public IsHolding(MythicLineConfig mlc) {
        super(mlc.getLine());

        // The value comes from the "name" key, or the condition's inline value when the key is
        // absent; the default is null, which no display name equals.
        name = mlc.getString(new String[]{"name"}, null, conditionVar);
        // Colorizing makes "&cBlade" in the config compare equal to a red "Blade" display name.
        name = name == null ? null : plugin.colorize(name);
    }

    // Returns false for a non-living target, missing equipment, or an item with no meta or no
    // display name; otherwise the match is exact and case-sensitive.
    public boolean check(AbstractEntity e) {
        if(e.isLiving()) {
            EntityEquipment entityEquipment = ((LivingEntity) e.getBukkitEntity()).getEquipment();
            if (entityEquipment != null) {
                ItemStack item = entityEquipment.getItemInMainHand();
                if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
                    return item.getItemMeta().getDisplayName().equals(name);
                }
            }
        }

        return false;
    }
}
