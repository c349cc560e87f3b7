/*
 * Checks the rules the skills and commands rest on: how names are looked up, how directions and
 * amounts are derived, and what happens without libraries, items, tables or permission. Each test
 * uses the same scene and helpers as the job tests. Most tests drive the console and read back
 * particles, stats, inventories or output files.
 */
package net.zalrimex.mythicmobsaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Collections;

import net.Indyuce.mmocore.api.player.PlayerData;
import net.zalrimex.mythicmobsaddon.conditions.IsHolding;
import net.zalrimex.mythicmobsaddon.mechanic.ArmorStandOffHand;
import net.zalrimex.mythicmobsaddon.particle.Ring;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.ServerConsole;
import standin.StandinWorld;
import standin.StandinWorld.ParticleSpawn;

/** The rules and branches that the jobs rest on. */
class RulesTest extends SceneTest {

    @Test
    void namesMatchWithoutRegardToCase() {
        // Lookup ignores case, but the whole name must match, so ringing loads nothing.
        assertTrue(console.mythicMobs.loadMechanic("RING{r=1}") instanceof Ring);
        assertTrue(console.mythicMobs.loadMechanic("setoffhand{item=Sword}") instanceof ArmorStandOffHand);
        assertTrue(console.mythicMobs.loadCondition("IsHolding{name=x}") instanceof IsHolding);
        assertNull(console.mythicMobs.loadMechanic("ringing{r=1}"));
    }

    @Test
    void directionalParticlesMoveTowardsTheTargetOrAwayWhenReversed() {
        // The lines leave the closing brace open so the loop can append dr=true or close them as
        // they are.
        for (String line : new String[]{"ring{r=2;points=4;directional=true", "Curve{r=2;points=4;l=6;directional=true"}) {
            for (int sign : new int[]{-1, 1}) {
                particles().clear();
                cast(line + (sign > 0 ? ";dr=true}" : "}"), "steve", 0);
                assertFalse(particles().isEmpty());
                for (ParticleSpawn p : particles()) {
                    assertEquals(0, p.count);
                    // The radius is 2, so p.x / 2 and p.z / 2 form the unit vector from Steve's
                    // axis to the particle. Plain directional gives sign -1, pointing towards
                    // Steve; dr=true gives sign 1, pointing away.
                    assertEquals(sign * p.x / 2, p.offsetX, 1e-9);
                    assertEquals(0, p.offsetY, 1e-9);
                    assertEquals(sign * p.z / 2, p.offsetZ, 1e-9);
                }
            }
        }
    }

    @Test
    void belowServer115TheAmountIsSplitOverThePoints() {
        console.server.version = "1.14.4";
        // On 1.14.4 the amount is divided by the points. For the ring, 40 / 20 gives 2 particles
        // at each of its 21 positions, 42 in all; the curve gets 16 / 8 = 2 at each of 9
        // positions. With 19 over 20 and 7 over 8 the share is 0, so nothing spawns.
        cast("ring{points=20;a=40;directional=true}", "steve", 0);
        assertEquals(21 * 2, particles().size());
        particles().clear();
        cast("Curve{points=8;l=4;a=16;directional=true}", "steve", 0);
        assertEquals(9 * 2, particles().size());
        particles().clear();
        cast("ring{points=20;a=19;directional=true}", "steve", 0);
        cast("Curve{points=8;l=4;a=7;directional=true}", "steve", 0);
        assertTrue(particles().isEmpty());
    }

    @Test
    void statMechanicsNeedMythicLibAndMmoConsumeNeedsMmoCore() {
        // With both flags cleared, neither stat mechanic adds a modifier and mmoconsume leaves
        // mana at 20.
        addon.MythicLib = false;
        addon.MMOCore = false;
        cast("ModifyStatA{a=5;k=rage}", "steve", 0);
        cast("ModifyStatP{a=5;k=fury}", "steve", 0);
        cast("mmoconsume{stat=mana;a=8}", "steve", 0);
        assertNull(stat("ATTACK_DAMAGE", "rage"));
        assertNull(stat("ATTACK_DAMAGE", "fury"));
        assertEquals(20, PlayerData.get(steve.uuid).getMana());
    }

    @Test
    void mmoConsumeTakesStaminaAndIgnoresOtherStats() {
        // Stamina loses 4 and ends at 6. The health stat is ignored and mana stays at 20.
        cast("mmoconsume{stat=stamina;a=4}", "steve", 0);
        cast("mmoconsume{stat=health;a=4}", "steve", 0);
        assertEquals(6, PlayerData.get(steve.uuid).getStamina());
        assertEquals(20, PlayerData.get(steve.uuid).getMana());
    }

    @Test
    void modifyStatPUpperCasesTheStatAndModifyStatADoesNot() {
        cast("ModifyStatA{s=attack_damage;a=5;k=rage}", "steve", 0);
        cast("ModifyStatP{s=attack_damage;a=5;k=fury}", "steve", 0);
        // ModifyStatA keeps the name as written, so its modifier is found under attack_damage.
        // ModifyStatP's modifier is found only under ATTACK_DAMAGE.
        assertEquals("5.0 FLAT", stat("attack_damage", "rage"));
        assertEquals("5.0 RELATIVE", stat("ATTACK_DAMAGE", "fury"));
        assertNull(stat("attack_damage", "fury"));
    }

    @Test
    void modifyStatPModifierGoesWhenThePlayerIsOfflineAtExpiry() {
        cast("ModifyStatP{a=5;k=fury;d=20}", "steve", 0);
        console.handle("quit");
        console.server.tick(20);
        assertNull(stat("ATTACK_DAMAGE", "fury"));
    }

    @Test
    void planetBuffHealsNoHigherThanMaxHealth() {
        // From 19.5 the buff stops at the maximum of 20.
        steve.health = 19.5;
        cast("PlanetBuffSkill", "steve", 0);
        assertEquals(20, steve.health);
    }

    @Test
    void removeItemWithNoTypeTakesFromTheMainHandWhateverItHolds() {
        // Without a type the 3 come from the main hand, 10 down to 7, and the off hand keeps its
        // 3.
        cast("RemoveItem{a=3}", "steve", 0);
        assertEquals(7, steve.equipment.getItemInMainHand().getAmount());
        assertEquals(3, steve.equipment.offHand.getAmount());
    }

    @Test
    void summonChestWithAnUnknownTablePlacesAnEmptyChest() throws Exception {
        // An unknown table still places a chest at the location, but an empty one. The missing
        // table's name is printed.
        cast("SummonChest{d=Nope}", "2,64,2", 1);
        StandinWorld.StandinBlock block = console.server.world.getBlockAt(2, 64, 2);
        assertEquals(Material.CHEST, block.getType());
        assertEquals("[]", items(block.getChestContents()));
        assertTrue(printed().contains("找不到 dropTable Nope"));
    }

    @Test
    void isholdingFailsOnAnItemWithoutADisplayName() {
        // Plain diamonds have no display name, so the condition fails.
        steve.equipment.setItemInMainHand(new ItemStack(Material.DIAMOND, 10));
        assertFalse(console.check("isholding{name=&bGem}", "steve"));
    }

    @Test
    void imageoutputNeedsThePermission() throws Exception {
        writeImage("boss");
        console.handle("/imageoutput reload");
        // Sent as Steve, who lacks the permission, the command writes no file.
        console.server.dispatchCommand(steve, "imageoutput h boss 4 4 0.5");
        assertFalse(output("boss").exists());
    }

    @Test
    void imageoutputOffsetsCountOnlyWhenBothAreGiven() throws Exception {
        writeImage("boss");
        console.handle("/imageoutput reload");
        // With one offset given, the first particle line has sideOffset 0.0 and forwardOffset 0.5.
        // With both given, it shows sideOffset 2.0 and forwardOffset 0.5 + 1 = 1.5.
        console.handle("/imageoutput h boss 4 4 0.5 1");
        assertTrue(Files.readAllLines(output("boss").toPath()).get(2).contains("sideOffset=0.0;forwardOffset=0.5}"));
        console.handle("/imageoutput h boss 4 4 0.5 1 2");
        assertTrue(Files.readAllLines(output("boss").toPath()).get(2).contains("sideOffset=2.0;forwardOffset=1.5}"));
    }

    @Test
    void imagesAreReadOnEnableKeyedByTheNameBeforePng() throws Exception {
        writeImage("boss");
        // A new console over the same folder enables the plugin again, which reads the image
        // without a reload. The image is stored under the file name without .png.
        new ServerConsole(folder).handle("/imageoutput h boss 4 4 0.5");
        assertTrue(output("boss").exists());
        assertEquals(Collections.singleton("boss"), MythicMobsAddon.getPlugin(MythicMobsAddon.class).images.keySet());
    }
}
