// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.skills.mechanics;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.AbstractVector;
import io.lumine.xikage.mythicmobs.adapters.AbstractWorld;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.ITargetedLocationSkill;
import io.lumine.xikage.mythicmobs.skills.ParticleMaker;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;
import io.lumine.xikage.mythicmobs.utils.numbers.Numbers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

/** The "effect:particles" mechanic: plays its particle once at the target. */
public class ParticleEffect extends SkillMechanic implements ITargetedEntitySkill, ITargetedLocationSkill {
    /**
     * Reads the particle, amount, spreads, speed, direction flags and view distance from the line,
     * but not the colour, size or offsets that MythicMobs also reads, and a cast only spawns one
     * plain burst at the target.
     */
    protected final String strParticle;
    protected final ParticleType particle;
    /** Extra data for the particles that take it; none of this stand-in's particles does. */
    protected Object particleData;
    protected final Amount amount;
    protected final float xSpread;
    protected final float vSpread;
    protected final float zSpread;
    protected final float pSpeed;
    protected final boolean directional;
    protected final boolean directionReversed;
    protected final int viewDistance;
    /** The players in the target's world. */
    protected final Audience audience = (data, target) -> audienceOf(target.getWorld());

    public ParticleEffect(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        this.strParticle = mlc.getString(new String[]{"particle", "p"}, "flame");
        this.particle = new ParticleType(strParticle);
        int a = mlc.getInteger(new String[]{"amount", "a"}, 1);
        this.amount = data -> a;
        this.xSpread = (float) mlc.getDouble(new String[]{"hSpread", "hs"}, 0);
        this.zSpread = xSpread;
        this.vSpread = (float) mlc.getDouble(new String[]{"vSpread", "vs"}, 0);
        this.pSpeed = (float) mlc.getDouble(new String[]{"speed", "s"}, 0);
        this.directional = mlc.getBoolean(new String[]{"directional"}, false);
        this.directionReversed = mlc.getBoolean(new String[]{"directionReversed", "dr"}, false);
        this.viewDistance = mlc.getInteger(new String[]{"viewDistance", "vd"}, 128);
    }

    private static Collection<AbstractEntity> audienceOf(AbstractWorld world) {
        List<AbstractEntity> players = new ArrayList<>();
        for (Player player : BukkitAdapter.adapt(world).getPlayers()) {
            players.add(BukkitAdapter.adapt(player));
        }
        return players;
    }

    @Override
    public boolean castAtEntity(SkillMetadata data, AbstractEntity target) {
        playParticleEffect(data, target.getLocation(), audience.get(data, target));
        return true;
    }

    @Override
    public boolean castAtLocation(SkillMetadata data, AbstractLocation target) {
        playParticleEffect(data, target, audienceOf(target.getWorld()));
        return true;
    }

    /**
     * Ignores the audience and viewDistance: spawning through the world lets Bukkit show the
     * particles to nearby players in that world, while MythicMobs sends them to the audience only.
     */
    protected void playParticleEffect(SkillMetadata data, AbstractLocation l, Collection<AbstractEntity> audience) {
        BukkitAdapter.adapt(l.getWorld()).spawnParticle(particle.particle, l.getX(), l.getY(), l.getZ(), amount.get(data), xSpread, vSpread, zSpread, pSpeed);
    }

    /** Plays the particle at origin, moving from origin towards target, or back when reversed. */
    protected void playDirectionalParticleEffect(SkillMetadata data, AbstractLocation origin, AbstractLocation target, AbstractLocation spawn, Collection<AbstractEntity> audience) {
        AbstractLocation from = directionReversed ? target : origin;
        AbstractLocation to = directionReversed ? origin : target;
        particle.sendDirectional(audience, spawn, pSpeed, amount.get(data), xSpread, vSpread, zSpread, to.toVector().subtract(from.toVector()).normalize());
    }

    /** The amount of particles for one cast. */
    public interface Amount {
        int get(SkillMetadata data);
    }

    /** Who sees a cast's particles. */
    public interface Audience {
        Collection<AbstractEntity> get(SkillMetadata data, AbstractEntity target);
    }

    /** A particle by its name. */
    public static class ParticleType {
        final org.bukkit.Particle particle;
        private final String name;

        ParticleType(String name) {
            this.name = name;
            this.particle = org.bukkit.Particle.valueOf(name.toUpperCase());
        }

        /** Plays amount particles, each spread round origin and moving along direction. */
        public void sendDirectional(Collection<AbstractEntity> audience, AbstractLocation origin, float speed, int amount, float xSpread, float vSpread, float zSpread, AbstractVector direction) {
            for (int i = 0; i < amount; i++) {
                AbstractLocation at = origin.clone().add(xSpread * (Numbers.randomDouble() * 2 - 1), vSpread * (Numbers.randomDouble() * 2 - 1), zSpread * (Numbers.randomDouble() * 2 - 1));
                new ParticleMaker.ParticlePacket(name, direction, speed, 1, true).send(at, 128);
            }
        }
    }
}
