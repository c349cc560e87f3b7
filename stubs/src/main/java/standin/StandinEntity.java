// Stand-in for a Minecraft 1.16 server's entities behind the Bukkit API, in memory: the nested
// classes are the living ones, players, armor stands, endermen, ender dragons and clouds.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.EulerAngle;

public class StandinEntity implements Entity {
    public final StandinWorld world;
    public final EntityType type;
    public final UUID uuid = UUID.randomUUID();
    public String name;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean dead;
    public boolean invulnerable;
    public boolean silent;

    StandinEntity(StandinWorld world, EntityType type, Location location) {
        this.world = world;
        this.type = type;
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.yaw = location.getYaw();
        this.pitch = location.getPitch();
    }

    static StandinEntity create(StandinWorld world, EntityType type, Location location) {
        switch (type) {
            case PLAYER:
                return new Human(world, location);
            case ARMOR_STAND:
                return new Stand(world, location);
            case ENDERMAN:
                return new Ender(world, location);
            case ENDER_DRAGON:
                return new Dragon(world, location);
            case AREA_EFFECT_CLOUD:
                return new Cloud(world, location);
            case ZOMBIE:
                return new Living(world, type, location);
            default:
                return new StandinEntity(world, type, location);
        }
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String getName() {
        return name == null ? type.name() : name;
    }

    @Override
    public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
        List<Entity> near = new ArrayList<>();
        for (StandinEntity e : world.entities) {
            // Compares entity positions only, where Bukkit tests whether each entity's bounding
            // box meets the box.
            if (e != this && !e.dead && Math.abs(e.x - x) <= dx && Math.abs(e.y - y) <= dy && Math.abs(e.z - z) <= dz) {
                near.add(e);
            }
        }
        return near;
    }

    @Override
    public void remove() {
        if (!dead) {
            dead = true;
            world.log("removed " + this);
        }
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    @Override
    public void setSilent(boolean flag) {
        silent = flag;
    }

    @Override
    public void sendMessage(String message) {
        // Every entity prints the message here, where Bukkit's non-player entities ignore it.
        System.out.println("[to " + getName() + "] " + message);
    }

    /** No permission is granted to an entity. */
    @Override
    public boolean hasPermission(String permission) {
        // Bukkit instead grants operators everything and grants anyone the permissions that
        // default to true.
        return false;
    }

    /** Runs once a server tick. */
    void tick() {
    }

    @Override
    public String toString() {
        return name == null ? type.name() : type + " " + name;
    }

    public static class Living extends StandinEntity implements LivingEntity {
        public final StandinInventory equipment = new StandinInventory(new ItemStack[36]);
        public final Set<PotionEffectType> effects = new LinkedHashSet<>();
        public double health = 20;
        public double maxHealth = 20;
        public boolean ai = true;
        public boolean collidable = true;
        public boolean invisible;

        Living(StandinWorld world, EntityType type, Location location) {
            super(world, type, location);
        }

        @Override
        public EntityEquipment getEquipment() {
            return equipment;
        }

        @Override
        public void removePotionEffect(PotionEffectType type) {
            effects.remove(type);
        }

        @Override
        public double getHealth() {
            return health;
        }

        @Override
        public void setHealth(double health) {
            // No range check here, unlike Bukkit, which throws for health below 0 or above the max
            // health and kills the entity at 0.
            this.health = health;
        }

        /** Only the max health attribute is kept. */
        @Override
        public AttributeInstance getAttribute(Attribute attribute) {
            // Any attribute asked for yields the max health here, where Bukkit gives that
            // attribute's instance or null.
            return () -> maxHealth;
        }

        @Override
        public void setAI(boolean ai) {
            this.ai = ai;
        }

        @Override
        public void setCollidable(boolean collidable) {
            this.collidable = collidable;
        }

        @Override
        public void setInvisible(boolean invisible) {
            this.invisible = invisible;
        }
    }

    public static class Human extends Living implements Player {
        public boolean online = true;

        Human(StandinWorld world, Location location) {
            super(world, EntityType.PLAYER, location);
        }

        @Override
        public PlayerInventory getInventory() {
            return equipment;
        }

        @Override
        public boolean isOnline() {
            return online;
        }
    }

    public static class Stand extends Living implements ArmorStand {
        public EulerAngle leftArmPose = new EulerAngle(0, 0, 0);

        Stand(StandinWorld world, Location location) {
            super(world, EntityType.ARMOR_STAND, location);
        }

        @Override
        public void setLeftArmPose(EulerAngle pose) {
            leftArmPose = pose;
        }
    }

    public static class Ender extends Living implements Enderman {
        public BlockData carried;

        Ender(StandinWorld world, Location location) {
            super(world, EntityType.ENDERMAN, location);
        }

        @Override
        public void setCarriedBlock(BlockData blockData) {
            carried = blockData;
        }
    }

    public static class Dragon extends Living implements EnderDragon {
        Dragon(StandinWorld world, Location location) {
            super(world, EntityType.ENDER_DRAGON, location);
        }
    }

    /** A cloud that is removed once it has lasted its duration. */
    public static class Cloud extends StandinEntity implements AreaEffectCloud {
        public int duration;
        private int age;
        public float radius;
        public Particle particle;
        public ProjectileSource source;

        Cloud(StandinWorld world, Location location) {
            super(world, EntityType.AREA_EFFECT_CLOUD, location);
        }

        @Override
        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void setParticle(Particle particle) {
            this.particle = particle;
        }

        @Override
        public void setRadius(float radius) {
            this.radius = radius;
        }

        @Override
        public void setSource(ProjectileSource source) {
            this.source = source;
        }

        @Override
        void tick() {
            // Nothing in the cloud gets effects and its radius never changes; it goes on the tick
            // after age reaches duration, so duration 2 removes it on the third tick.
            if (age++ >= duration) {
                remove();
            }
        }
    }
}
