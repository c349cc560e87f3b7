// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command that a plugin's plugin.yml lists; it runs the executor that the plugin sets. */
public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // With no executor set this returns false; Bukkit defaults the executor to the owning
        // plugin.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
