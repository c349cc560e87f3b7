// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.utils.version;

import org.bukkit.Bukkit;

/** The running server's version. */
public final class ServerVersion {
    private ServerVersion() {
    }

    /** Whether the server is that version or newer. */
    public static boolean isAfterOrEq(MinecraftVersions version) {
        String[] parts = Bukkit.getServer().getBukkitVersion().split("-")[0].split("\\.");
        int major = Integer.parseInt(parts[0]);
        int minor = Integer.parseInt(parts[1]);
        return major > version.major || major == version.major && minor >= version.minor;
    }
}
