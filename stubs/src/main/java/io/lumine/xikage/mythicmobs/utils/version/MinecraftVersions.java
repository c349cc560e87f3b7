// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.utils.version;

public enum MinecraftVersions {
    v1_15(1, 15);

    final int major;
    final int minor;

    MinecraftVersions(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
