// Stand-in for a Minecraft 1.16 server behind the Bukkit API: its plugins, commands, event
// handlers and scheduler, in memory, on ticks that the console or a test advances.
package standin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Serves as server, plugin manager and scheduler in one object, keeping plugins, commands, event
 * handlers and tasks in memory.
 */
public class StandinServer implements Server, PluginManager, BukkitScheduler {
    public String version = "1.16.5";
    public long currentTick;
    public final StandinWorld world = new StandinWorld(this);
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandinServer() {
        Bukkit.setServer(this);
    }

    /** Enables a plugin under that name and data folder, with the commands its plugin.yml lists. */
    public void enable(JavaPlugin plugin, String name, File dataFolder, Iterable<String> commandNames) {
        plugin.init(this, name, dataFolder);
        for (String command : commandNames) {
            commands.put(command.toLowerCase(), new PluginCommand(command, plugin));
        }
        plugins.add(plugin);
        plugin.onEnable();
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        // Unlike Bukkit, which also cancels the plugin's scheduled tasks when it disables the
        // plugin, this stub leaves them queued, since a task keeps no plugin.
        plugin.onDisable();
        plugins.remove(plugin);
        handlers.removeIf(handler -> handler.plugin == plugin);
        commands.values().removeIf(command -> command.getPlugin() == plugin);
    }

    /** Disables the plugins, the last enabled first. */
    public void stop() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            disablePlugin(plugins.get(i));
        }
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public String getBukkitVersion() {
        return version + "-R0.1-SNAPSHOT";
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Reads only public methods, while Bukkit also takes the listener class's own non-public
        // handler methods.
        for (Method method : listener.getClass().getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1 && Event.class.isAssignableFrom(parameters[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Hands the event to each handler whose parameter type fits; a handler's exception is printed. */
    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order, and EventPriority and ignoreCancelled are both
        // ignored, unlike Bukkit, which orders handlers by priority and skips cancelled events for
        // ignoreCancelled handlers.
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskLater(plugin, task, 1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        // The task runs on the thread that calls tick, not on a separate thread as in Bukkit.
        return schedule(task, delay, Math.max(1, period));
    }

    private Task schedule(Runnable run, long delay, long period) {
        Task task = new Task(run, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /** Advances the server by the ticks, running each task that falls due, then the entities. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.cancelled && task.next <= currentTick) {
                    try {
                        task.run.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    task.next += task.period;
                    task.cancelled |= task.period == 0;
                }
            }
            tasks.removeIf(task -> task.cancelled);
            for (StandinEntity entity : new ArrayList<>(world.entities)) {
                entity.tick();
            }
        }
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    private static final class Task implements BukkitTask {
        final Runnable run;
        long next;
        final long period;
        boolean cancelled;

        Task(Runnable run, long next, long period) {
            this.run = run;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
