// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicConditionLoadEvent;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMechanicLoadEvent;
import io.lumine.xikage.mythicmobs.drops.DropManager;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.items.ItemManager;
import io.lumine.xikage.mythicmobs.mobs.MobManager;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/** The MythicMobs plugin: its item, mob and drop managers, skill loading and the "mm" command. */
public class MythicMobs extends JavaPlugin implements CommandExecutor {
    private static MythicMobs instance;
    private final ItemManager itemManager = new ItemManager();
    private final MobManager mobManager = new MobManager();
    private final DropManager dropManager = new DropManager();

    public MythicMobs() {
        instance = this;
    }

    public static MythicMobs inst() {
        return instance;
    }

    @Override
    public void onEnable() {
        getCommand("mm").setExecutor(this);
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public MobManager getMobManager() {
        return mobManager;
    }

    public DropManager getDropManager() {
        return dropManager;
    }

    /** Reads a skill line as MythicMobs does: the mechanic a load event listener registers, or null. */
    public SkillMechanic loadMechanic(String line) {
        MythicLineConfig config = new MythicLineConfig(line);
        MythicMechanicLoadEvent event = new MythicMechanicLoadEvent(config.getKey(), config);
        Bukkit.getPluginManager().callEvent(event);
        return event.getRegistered();
    }

    /** Reads a condition line: the condition a load event listener registers, or null. */
    public SkillCondition loadCondition(String line) {
        MythicLineConfig config = new MythicLineConfig(line);
        MythicConditionLoadEvent event = new MythicConditionLoadEvent(config.getKey(), config);
        Bukkit.getPluginManager().callEvent(event);
        return event.getRegistered();
    }

    /** "mm m killall" removes every active mob whose entity is still there, and says how many. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 2 && args[0].equalsIgnoreCase("m") && args[1].equalsIgnoreCase("killall")) {
            sender.sendMessage("Removed " + mobManager.killAll() + " mobs");
            return true;
        }
        return false;
    }
}
