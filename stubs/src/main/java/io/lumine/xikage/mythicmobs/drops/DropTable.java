// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

import java.util.Arrays;
import java.util.List;

public class DropTable {
    private final List<Drop> drops;

    public DropTable(Drop... drops) {
        this.drops = Arrays.asList(drops);
    }

    /** A loot bag holding each of the table's drops. */
    public LootBag generate(DropMetadata metadata) {
        return new LootBag(metadata, drops);
    }
}
