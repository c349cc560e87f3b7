// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The drops that one generation of a table gave. */
public class LootBag {
    private final DropMetadata metadata;
    private final List<Drop> drops;

    public LootBag(DropMetadata metadata, Collection<Drop> drops) {
        this.metadata = metadata;
        this.drops = new ArrayList<>(drops);
    }

    public DropMetadata getMetadata() {
        return metadata;
    }

    public Collection<Drop> getDrops() {
        return drops;
    }
}
