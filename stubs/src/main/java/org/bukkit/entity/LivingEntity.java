// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {
    EntityEquipment getEquipment();

    void removePotionEffect(PotionEffectType type);

    double getHealth();

    void setHealth(double health);

    AttributeInstance getAttribute(Attribute attribute);

    void setAI(boolean ai);

    void setCollidable(boolean collidable);

    void setInvisible(boolean invisible);
}
