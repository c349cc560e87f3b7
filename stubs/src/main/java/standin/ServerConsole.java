// Stand-in for a Minecraft 1.16 server's console, with MythicMobs, MythicLib and MMOCore beside
// this plugin: it loads the plugin from its plugin.yml, sets a scene, and reads skill lines,
// conditions and commands from standard input (see README.md).
package standin;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.drops.DropTable;
import io.lumine.xikage.mythicmobs.drops.ExperienceDrop;
import io.lumine.xikage.mythicmobs.drops.ItemDrop;
import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.ITargetedLocationSkill;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;
import io.lumine.xikage.mythicmobs.skills.conditions.IEntityCondition;
import io.lumine.mythic.lib.api.player.MMOPlayerData;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.Indyuce.mmocore.api.player.PlayerData;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class ServerConsole {
    public final StandinServer server = new StandinServer();
    public final MythicMobs mythicMobs = new MythicMobs();
    /** The scene's entities by the name that input gives after "@". */
    public final Map<String, StandinEntity> targets = new HashMap<>();
    public final JavaPlugin plugin;
    public final StandinEntity.Human steve;
    public final ActiveMob boss;

    /** Starts the server with the plugins' data folders under pluginsFolder, and sets the scene. */
    public ServerConsole(File pluginsFolder) throws ReflectiveOperationException {
        server.enable(mythicMobs, "MythicMobs", new File(pluginsFolder, "MythicMobs"), Collections.singletonList("mm"));
        server.enable(new JavaPlugin() { }, "MythicLib", new File(pluginsFolder, "MythicLib"), Collections.emptyList());
        server.enable(new JavaPlugin() { }, "MMOCore", new File(pluginsFolder, "MMOCore"), Collections.emptyList());

        Map<String, Object> description = new Yaml().load(ServerConsole.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Collections.emptyMap());
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        server.enable(plugin, name, new File(pluginsFolder, name), commands.keySet());

        // Steve is in the world and online from the start, with no join event, unlike a real
        // server, where a player arrives by joining and PlayerJoinEvent fires.
        steve = (StandinEntity.Human) spawn("steve", EntityType.PLAYER, "Steve", 0, 0, 0);
        steve.health = 18;
        steve.equipment.setItemInMainHand(named(Material.DIAMOND, 10, ChatColor.translateAlternateColorCodes('&', "&bGem")));
        steve.equipment.offHand = new ItemStack(Material.APPLE, 3);
        steve.effects.add(PotionEffectType.SLOW);
        PlayerData.get(steve.uuid).setMana(20);
        PlayerData.get(steve.uuid).setStamina(10);
        boss = mob("boss", "Boss", 3, 0);
        boss.getChildren().add(mob(null, null, 20, 0).getEntity());
        boss.getChildren().add(mob(null, null, 20, 2).getEntity());
        mob("guard", "Guard", 0, -2);
        spawn("zombie", EntityType.ZOMBIE, null, 2, 2, 0);
        spawn("stand", EntityType.ARMOR_STAND, null, 0, 5, 30);
        spawn("enderman", EntityType.ENDERMAN, null, -3, 0, 0);
        mythicMobs.getItemManager().register("Sword", named(Material.IRON_SWORD, 1, "Sword"));
        mythicMobs.getDropManager().register("EndBoss", new DropTable(new ItemDrop(Material.DIAMOND, 3), new ItemDrop(Material.GOLD_INGOT, 5), new ExperienceDrop(10)));
    }

    private StandinEntity spawn(String target, EntityType type, String name, double x, double z, float pitch) {
        StandinEntity entity = StandinEntity.create(server.world, type, new Location(server.world, x, 64, z, 0, pitch));
        entity.name = name;
        server.world.add(entity);
        if (target != null) {
            targets.put(target, entity);
        }
        return entity;
    }

    private ActiveMob mob(String target, String name, double x, double z) {
        ActiveMob mob = new ActiveMob(BukkitAdapter.adapt(spawn(target, EntityType.ZOMBIE, name, x, z, 0)));
        mythicMobs.getMobManager().register(mob);
        return mob;
    }

    private static ItemStack named(Material type, int amount, String name) {
        ItemStack item = new ItemStack(type, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /** Loads the skill line's mechanic and casts it from Boss at the target: a name or "x,y,z". */
    public boolean cast(String skill, String target) {
        SkillMechanic mechanic = mythicMobs.loadMechanic(skill);
        StandinEntity entity = targets.get(target);
        String[] xyz = target.split(",");
        SkillMetadata data = new SkillMetadata(boss);
        if (mechanic == null) {
            System.out.println("unknown mechanic " + skill.split("[{ ]")[0]);
            return false;
        } else if (entity != null && mechanic instanceof ITargetedEntitySkill) {
            ((ITargetedEntitySkill) mechanic).castAtEntity(data, BukkitAdapter.adapt(entity));
        } else if (entity == null && xyz.length == 3 && mechanic instanceof ITargetedLocationSkill) {
            AbstractLocation at = new AbstractLocation(BukkitAdapter.adapt(server.world), Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
            ((ITargetedLocationSkill) mechanic).castAtLocation(data, at);
        } else {
            System.out.println("cannot cast " + skill + " at @" + target);
            return false;
        }
        return true;
    }

    /** Loads the condition line and checks it on the target; null for an unknown condition. */
    public Boolean check(String condition, String target) {
        SkillCondition loaded = mythicMobs.loadCondition(condition);
        return loaded == null ? null : ((IEntityCondition) loaded).check(BukkitAdapter.adapt(targets.get(target)));
    }

    /** Runs one line of input. */
    public void handle(String input) {
        String line = input.trim();
        int at = line.lastIndexOf(" @");
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
        } else if (line.equals("quit") || line.equals("join")) {
            // Quitting only flips the flag and calls no event, unlike a real server, which fires
            // PlayerQuitEvent and takes the player out of the world.
            steve.online = line.equals("join");
            System.out.println("Steve " + (steve.online ? "joined" : "left") + " the game");
            if (steve.online) {
                server.callEvent(new PlayerJoinEvent(steve));
            }
        } else if (at > 0 && line.startsWith("?")) {
            Boolean result = check(line.substring(1, at), line.substring(at + 2));
            System.out.println(result == null ? "unknown condition " + line.substring(1).split("[{ ]")[0] : result);
        } else if (at > 0 && cast(line.substring(0, at), line.substring(at + 2))) {
            StandinEntity target = targets.get(line.substring(at + 2));
            String state = null;
            // Time moves only here, in a burst of 201 ticks after each cast, unlike a real server,
            // which ticks 20 times a second on its own.
            for (int tick = 0; tick <= 200; tick++) {
                server.tick(tick == 0 ? 0 : 1);
                if (target != null && !describe(target).equals(state)) {
                    state = describe(target);
                    server.world.log(state);
                }
            }
        } else if (at <= 0 && !line.isEmpty()) {
            System.out.println("expected <skill line> @<target>, ?<condition line> @<target>, /<command>, quit, join or stop");
        }
    }

    /** The entity's state as the console prints it. */
    static String describe(StandinEntity e) {
        if (e.dead) {
            return e + " removed";
        }
        StringBuilder s = new StringBuilder(e + String.format(" at %.2f %.2f %.2f", e.x, e.y, e.z));
        if (e instanceof StandinEntity.Living) {
            StandinEntity.Living living = (StandinEntity.Living) e;
            s.append(String.format(" health %.1f/%.1f", living.health, living.maxHealth));
            s.append(" hands [").append(living.equipment.getItemInMainHand()).append(", ").append(living.equipment.offHand).append(']');
            s.append(" effects ").append(living.effects);
        }
        s.append(" invulnerable ").append(e.invulnerable);
        if (e instanceof StandinEntity.Stand) {
            StandinEntity.Stand stand = (StandinEntity.Stand) e;
            s.append(String.format(" left arm pose %.4f %.4f %.4f", stand.leftArmPose.getX(), stand.leftArmPose.getY(), stand.leftArmPose.getZ()));
        }
        if (e instanceof StandinEntity.Ender && ((StandinEntity.Ender) e).carried != null) {
            s.append(" carrying ").append(((StandinEntity.Ender) e).carried.getMaterial());
        }
        if (e instanceof StandinEntity.Human) {
            PlayerData data = PlayerData.get(e.uuid);
            s.append(String.format(" online %s mana %.1f stamina %.1f", ((StandinEntity.Human) e).online, data.getMana(), data.getStamina()));
            s.append(" stats ").append(MMOPlayerData.get(e.uuid).getStatMap());
        }
        return s.toString();
    }

    public static void main(String[] args) throws Exception {
        ServerConsole console = new ServerConsole(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                console.handle(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        console.server.stop();
    }
}
