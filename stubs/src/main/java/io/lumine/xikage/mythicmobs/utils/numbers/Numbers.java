// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.utils.numbers;

import java.util.concurrent.ThreadLocalRandom;

public final class Numbers {
    private Numbers() {
    }

    /** A random number from 0 up to 1. */
    public static double randomDouble() {
        return ThreadLocalRandom.current().nextDouble();
    }
}
