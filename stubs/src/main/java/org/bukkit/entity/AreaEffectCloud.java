// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.entity;

import org.bukkit.Particle;
import org.bukkit.projectiles.ProjectileSource;

public interface AreaEffectCloud extends Entity {
    void setDuration(int duration);

    void setParticle(Particle particle);

    void setRadius(float radius);

    void setSource(ProjectileSource source);
}
