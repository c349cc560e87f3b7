// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.skills;

import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.AbstractVector;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;

import org.bukkit.Particle;

public final class ParticleMaker {
    private ParticleMaker() {
    }

    /** Particles of one kind, sent along a direction when directional. */
    public static class ParticlePacket {
        private final Particle particle;
        private final AbstractVector direction;
        private final float speed;
        private final int amount;
        private final boolean directional;

        public ParticlePacket(String particle, AbstractVector direction, float speed, int amount, boolean directional) {
            this.particle = Particle.valueOf(particle.toUpperCase());
            this.direction = direction;
            this.speed = speed;
            this.amount = amount;
            this.directional = directional;
        }

        /** Plays the particles at the location, each along the direction, or still when not directional. */
        public void send(AbstractLocation location, int viewDistance) {
            double scale = directional ? 1 : 0;
            for (int i = 0; i < amount; i++) {
                BukkitAdapter.adapt(location.getWorld()).spawnParticle(particle, location.getX(), location.getY(), location.getZ(), 0,
                        scale * direction.getX(), scale * direction.getY(), scale * direction.getZ(), speed);
            }
        }
    }
}
