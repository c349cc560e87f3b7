// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

/** Experience points, dropped as orbs rather than as an item. */
public class ExperienceDrop extends Drop {
    public ExperienceDrop(int amount) {
        super(amount);
    }
}
