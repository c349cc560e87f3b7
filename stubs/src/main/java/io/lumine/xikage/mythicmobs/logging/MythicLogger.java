// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.logging;

/** MythicMobs's log, printed to the server console. */
public final class MythicLogger {
    private MythicLogger() {
    }

    public static void log(String message) {
        System.out.println("[MythicMobs] " + message);
    }

    public static void error(String message) {
        System.out.println("[MythicMobs] ERROR " + message);
    }
}
