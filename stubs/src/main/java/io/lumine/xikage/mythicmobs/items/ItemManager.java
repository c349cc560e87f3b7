// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.items;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/** MythicMobs items by name. */
public class ItemManager {
    private final Map<String, ItemStack> items = new HashMap<>();

    public void register(String name, ItemStack item) {
        items.put(name, item);
    }

    /** A new stack of the named item, or null. */
    public ItemStack getItemStack(String name) {
        ItemStack item = items.get(name);
        return item == null ? null : item.clone();
    }
}
