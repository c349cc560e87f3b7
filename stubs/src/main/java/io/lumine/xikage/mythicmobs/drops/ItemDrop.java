// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.drops;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** A stack of a material. */
public class ItemDrop extends Drop implements IItemDrop {
    private final Material material;

    public ItemDrop(Material material, int amount) {
        super(amount);
        this.material = material;
    }

    @Override
    public AbstractItemStack getDrop(DropMetadata metadata) {
        return BukkitAdapter.adapt(new ItemStack(material, amount));
    }
}
