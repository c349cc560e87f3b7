// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private String displayName;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return displayName != null;
    }

    /** A copy of the item's meta; setItemMeta applies a changed one. */
    public ItemMeta getItemMeta() {
        // Only a display name is kept, unlike Bukkit, whose meta also holds lore and enchantments.
        String[] name = {displayName};
        return new ItemMeta() {
            public boolean hasDisplayName() {
                return name[0] != null;
            }

            public String getDisplayName() {
                return name[0];
            }

            public void setDisplayName(String displayName) {
                name[0] = displayName;
            }
        };
    }

    public boolean setItemMeta(ItemMeta meta) {
        // A null meta throws here, while Bukkit clears the meta.
        displayName = meta.getDisplayName();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.displayName = displayName;
        return copy;
    }

    @Override
    public String toString() {
        return amount + " " + type + (displayName == null ? "" : " " + displayName);
    }
}
