/*
 * Places a chest at a target entity or location, raised by a vertical offset, and fills it with
 * items rolled from a named MythicMobs drop table. Both cast methods compute the spot and defer
 * the work to a task on the next server tick. That task turns the block into a chest, calls
 * getDrops with the skill caster's entity, then passes the items to placeChest. placeChest writes
 * them into the chest's snapshot inventory and commits it. Both casts return false to MythicMobs.
 */
package net.zalrimex.mythicmobsaddon.mechanic;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.drops.Drop;
import io.lumine.xikage.mythicmobs.drops.DropMetadata;
import io.lumine.xikage.mythicmobs.drops.DropTable;
import io.lumine.xikage.mythicmobs.drops.IItemDrop;
import io.lumine.xikage.mythicmobs.drops.LootBag;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.logging.MythicLogger;
import io.lumine.xikage.mythicmobs.mobs.GenericCaster;
import io.lumine.xikage.mythicmobs.skills.ITargetedEntitySkill;
import io.lumine.xikage.mythicmobs.skills.ITargetedLocationSkill;
import io.lumine.xikage.mythicmobs.skills.SkillCaster;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SummonChest extends SkillMechanic implements ITargetedEntitySkill, ITargetedLocationSkill {
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    private String dropTable;
    Entity e;
    Block block;
    double y;
    public SummonChest(String skill, MythicLineConfig mlc) {
        super(skill, mlc);
        // y is added to the target's height; y=1 puts the chest one block above the target's
        // position.
        this.y = mlc.getDouble("y",0);
        // An unknown table name gives an empty chest, since getDrops then returns no items.
        this.dropTable = mlc.getString("d","EndBoss");
    }

    @Override
    public boolean castAtEntity(SkillMetadata skillMetadata, AbstractEntity abstractEntity) {
        // The target is stored in the field e, but the task below rolls drops with the caster's
        // entity, held in a local e that shadows the field.
        e = BukkitAdapter.adapt(abstractEntity);
        Location loc = e.getLocation();
        loc.add(0,y,0);

        Bukkit.getScheduler().runTask(plugin, () -> {
            // The block must become a chest before placeChest runs, because placeChest casts the
            // block state to Chest.
            loc.getBlock().setType(Material.CHEST);
            Entity e = BukkitAdapter.adapt(skillMetadata.getCaster().getEntity());

            placeChest(loc.getBlock(), getDrops(dropTable, e));
        });
        return false;
    }

    @Override
    public boolean castAtLocation(SkillMetadata skillMetadata, AbstractLocation abstractLocation) {
        abstractLocation.add(0,y,0);
        Location loc = BukkitAdapter.adapt(abstractLocation);
        Bukkit.getScheduler().runTask(plugin, () -> {
            loc.getBlock().setType(Material.CHEST);
            Entity e = BukkitAdapter.adapt(skillMetadata.getCaster().getEntity());
            placeChest(loc.getBlock(), getDrops(dropTable, e));
        });
        return false;
    }


    // places chest
    public void placeChest(Block block, List<ItemStack> items) {
        // Requires the block to already be a chest; any other block state makes this cast throw
        // ClassCastException.
        Chest chest = (Chest) block.getState();
        Inventory inv = chest.getSnapshotInventory();
        int i =0;
        // Items fill slots from 0 in drop order until the chest is full; the rest are not placed.
        for(ItemStack item : items){
             if(i >= inv.getSize()) break;
             inv.setItem(i,item);
             i++;
        }
        // Changes to the snapshot inventory reach the world only through update; without it the
        // chest stays empty.
        chest.update();
    }

    public List<ItemStack> getDrops(String name, Entity e) {
        Optional<DropTable> dropTable = MythicMobs.inst().getDropManager().getDropTable(name);
        if(!dropTable.isPresent()){
            // A missing table is logged and yields an empty list, so the caller still places an
            // empty chest.
            MythicLogger.log(ChatColor.RED+"DistributeBossDrop  找不到 dropTable "+ name );
            return new ArrayList<>();
        }
        AbstractEntity entity = BukkitAdapter.adapt(e);
        SkillCaster caster = new GenericCaster(entity);
        LootBag lootBag = dropTable.get().generate(new DropMetadata(caster, entity));
        Iterator<Drop> it = lootBag.getDrops().iterator();
        List<ItemStack> items = new ArrayList<>();
        while (it.hasNext()) {
            Drop drop = it.next();
            // Only item drops become ItemStacks; every other kind of drop in the loot bag is
            // skipped.
            if (drop instanceof IItemDrop) {
                AbstractItemStack stack = ((IItemDrop) drop).getDrop(lootBag.getMetadata());
                items.add(BukkitAdapter.adapt(stack));
            }
        }
        return  items;
    }
}
