// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

/** One line of a drop table. */
public abstract class Drop {
    protected final int amount;

    protected Drop(int amount) {
        this.amount = amount;
    }
}
