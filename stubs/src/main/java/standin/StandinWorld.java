// Stand-in for a Minecraft 1.16 world behind the Bukkit API: entities, blocks, chests and
// particles in memory. Each change prints one line, headed by the server's tick.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps blocks and chest contents in maps keyed by an "x y z" string, and lists entities and
 * particle calls.
 */
public class StandinWorld implements World {
    public final List<StandinEntity> entities = new ArrayList<>();
    public final List<ParticleSpawn> particles = new ArrayList<>();
    private final Map<String, Material> blocks = new HashMap<>();
    private final Map<String, ItemStack[]> chests = new HashMap<>();
    private final StandinServer server;

    StandinWorld(StandinServer server) {
        this.server = server;
    }

    void log(String line) {
        System.out.println("[tick " + server.currentTick + "] " + line);
    }

    /** Adds a new entity to the world. */
    public <T extends StandinEntity> T add(T entity) {
        entities.add(entity);
        log("spawned " + entity + String.format(" at %.2f %.2f %.2f", entity.x, entity.y, entity.z));
        return entity;
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        return add(StandinEntity.create(this, type, location));
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (StandinEntity entity : entities) {
            if (entity instanceof Player && !entity.dead) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        // Records and prints the call, where Bukkit sends the particles to nearby players.
        particles.add(new ParticleSpawn(particle, x, y, z, count, offsetX, offsetY, offsetZ, extra));
        log(String.format("particle %s %.3f %.3f %.3f count %d offsets %.3f %.3f %.3f speed %.3f", particle, x, y, z, count, offsetX, offsetY, offsetZ, extra));
    }

    @Override
    public StandinBlock getBlockAt(int x, int y, int z) {
        return new StandinBlock(x + " " + y + " " + z);
    }

    /** One spawnParticle call. */
    public static final class ParticleSpawn {
        public final Particle particle;
        public final double x;
        public final double y;
        public final double z;
        public final int count;
        public final double offsetX;
        public final double offsetY;
        public final double offsetZ;
        public final double extra;

        ParticleSpawn(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
            this.particle = particle;
            this.x = x;
            this.y = y;
            this.z = z;
            this.count = count;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.offsetZ = offsetZ;
            this.extra = extra;
        }
    }

    /** The block at "x y z". */
    public final class StandinBlock implements Block {
        private final String at;

        StandinBlock(String at) {
            this.at = at;
        }

        @Override
        public Material getType() {
            return blocks.getOrDefault(at, Material.AIR);
        }

        @Override
        public void setType(Material type) {
            blocks.put(at, type);
            chests.remove(at);
            if (type == Material.CHEST) {
                chests.put(at, new ItemStack[27]);
            }
            log("block " + at + " set to " + type);
        }

        /** The items of the chest here, empty slots null. */
        public ItemStack[] getChestContents() {
            return chests.get(at).clone();
        }

        @Override
        public BlockState getState() {
            if (getType() != Material.CHEST) {
                // This state's update writes nothing back and returns true, unlike Bukkit's, which
                // writes the state to the block.
                return () -> true;
            }
            StandinInventory snapshot = new StandinInventory(getChestContents());
            return new Chest() {
                @Override
                public Inventory getSnapshotInventory() {
                    return snapshot;
                }

                @Override
                public boolean update() {
                    chests.put(at, snapshot.contents.clone());
                    StringJoiner items = new StringJoiner(", ", "[", "]");
                    for (ItemStack item : snapshot.contents) {
                        if (item != null) {
                            items.add(item.toString());
                        }
                    }
                    log("chest " + at + " updated: " + items);
                    return true;
                }
            };
        }
    }
}
