// Stand-in for a Minecraft 1.16 server's inventories behind the Bukkit API: a player's or a mob's
// slots, whose first is the main hand, with the off hand beside them; or a chest's slots.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements PlayerInventory, EntityEquipment {
    public final ItemStack[] contents;
    public ItemStack offHand = new ItemStack(Material.AIR);

    public StandinInventory(ItemStack[] contents) {
        this.contents = contents;
    }

    @Override
    public ItemStack getItemInMainHand() {
        return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        contents[0] = item;
    }

    @Override
    public ItemStack getItemInOffHand() {
        return offHand;
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        offHand = item;
    }

    @Override
    public int getSize() {
        return contents.length;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    @Override
    public int getHeldItemSlot() {
        // Fixed at 0 here; Bukkit returns the selected hotbar slot.
        return 0;
    }
}
