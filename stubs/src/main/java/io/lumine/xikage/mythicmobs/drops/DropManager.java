// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Drop tables by name. */
public class DropManager {
    private final Map<String, DropTable> tables = new HashMap<>();

    public void register(String name, DropTable table) {
        tables.put(name, table);
    }

    public Optional<DropTable> getDropTable(String name) {
        return Optional.ofNullable(tables.get(name));
    }
}
