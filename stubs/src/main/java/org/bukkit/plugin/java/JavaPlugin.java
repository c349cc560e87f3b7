// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> INSTANCES = new HashMap<>();
    private Server server;
    private String name;
    private File dataFolder;

    protected JavaPlugin() {
        INSTANCES.put(getClass(), this);
    }

    /** The loaded instance of a plugin's main class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // A class never constructed gives null here; Bukkit throws instead.
        return clazz.cast(INSTANCES.get(clazz));
    }

    /** Called once by the server that loads the plugin, before onEnable. */
    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /** The command of that name if this plugin's plugin.yml lists it, else null. */
    public PluginCommand getCommand(String name) {
        PluginCommand command = server.getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
