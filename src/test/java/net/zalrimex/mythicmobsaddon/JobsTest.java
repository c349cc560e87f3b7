/*
 * Runs each skill, condition and command of the plugin through the console's scene and checks what
 * it leaves behind. Most tests cast a skill line with cast(), whose third argument runs that many
 * server ticks right away, or send a console command. Some then advance more ticks. The checks
 * read entities, particles, stat modifiers, files or printed output. Tick counts matter: timed
 * effects are checked on the last tick before they end and on the tick they end.
 */
package net.zalrimex.mythicmobsaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.Indyuce.mmocore.api.player.PlayerData;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.Test;

import standin.StandinEntity;
import standin.StandinWorld;
import standin.StandinWorld.ParticleSpawn;

/** One test for each job of the plugin, as the console runs it. */
class JobsTest extends SceneTest {

    @Test
    void enable() throws Exception {
        // Enabling prints the start message and sets both library flags. It also creates the
        // images folder under the plugin's data folder.
        assertTrue(printed().contains("[MythicMobAddon] 啟動"));
        assertTrue(addon.MythicLib && addon.MMOCore);
        assertTrue(new File(folder, "MythicMobsAddon/images").isDirectory());
    }

    @Test
    void disableKillsEveryActiveMob() throws Exception {
        // Stopping the server disables the plugin, which prints the stop message. Every active mob
        // dies, the children of Boss included.
        console.server.stop();
        assertTrue(printed().contains("[MythicMobAddon] 關閉"));
        assertTrue(target("boss").dead && target("guard").dead);
        for (AbstractEntity child : console.boss.getChildren()) {
            assertTrue(child.getBukkitEntity().isDead());
        }
    }

    @Test
    void isholding() {
        // The name is matched with its colour code, so the bare name fails. The space-separated
        // form matches as well.
        assertTrue(console.check("isholding{name=&bGem}", "steve"));
        assertFalse(console.check("isholding{name=Gem}", "steve"));
        assertTrue(console.check("isholding &bGem", "steve"));
    }

    @Test
    void joinListenerLetsTheBuffApplyAgain() {
        // After a quit, the second cast leaves health at 19, so the buff did not apply again. Once
        // the join is handled, the next cast raises it to 20.
        console.handle("quit");
        console.handle("planetbuffskill @steve");
        console.handle("planetbuffskill @steve");
        assertEquals(19, steve.health);
        console.handle("join");
        console.handle("planetbuffskill @steve");
        assertEquals(20, steve.health);
    }

    @Test
    void setpose() {
        cast("setpose", "stand", 0);
        EulerAngle pose = ((StandinEntity.Stand) target("stand")).leftArmPose;
        // The arm pose is expected at -9, -30 and 90 degrees. Only the Y angle is compared with
        // the looser 1e-6 tolerance.
        assertEquals(Math.toRadians(-9), pose.getX(), 1e-9);
        assertEquals(Math.toRadians(-30), pose.getY(), 1e-6);
        assertEquals(Math.toRadians(90), pose.getZ(), 1e-9);
    }

    @Test
    void killchildrens() {
        // Only the children of Boss die; Boss itself stays alive.
        cast("killchildrens", "boss", 1);
        for (AbstractEntity child : console.boss.getChildren()) {
            assertTrue(child.getBukkitEntity().isDead());
        }
        assertFalse(target("boss").dead);
    }

    @Test
    void setOffHand() {
        cast("setOffHand{item=Sword}", "stand", 0);
        // The item named Sword is expected as one iron sword in the stand's off hand.
        assertEquals("1 IRON_SWORD Sword", ((StandinEntity.Living) target("stand")).equipment.offHand.toString());
    }

    @Test
    void mmoconsume() throws Exception {
        // Steve's mana of 20 drops by 8 to 12. Cast at Boss, who is not a player, the skill only
        // prints the error.
        cast("mmoconsume{stat=mana;a=8}", "steve", 0);
        assertEquals(12, PlayerData.get(steve.uuid).getMana());
        cast("mmoconsume{stat=mana;a=8}", "boss", 0);
        assertTrue(printed().contains("ERROR Target Has TO BE A PLAYER TO USE MMOConsume skills"));
    }

    @Test
    void killmobs() {
        // Within r=3 only Boss and Guard die. The zombie, the enderman and Steve are left alive.
        cast("killmobs{r=3}", "steve", 1);
        assertTrue(target("boss").dead && target("guard").dead);
        assertFalse(target("zombie").dead || target("enderman").dead || steve.dead);
    }

    @Test
    void ring() {
        // Eight points give nine flame particles, so the first and last angle both get one. All
        // sit at radius 2 on Steve's level, y 64.
        cast("ring{r=2;points=8;p=flame}", "steve", 0);
        assertRound(9, 2);
        assertEquals(Particle.FLAME, particles().get(0).particle);
    }

    @Test
    void dring() {
        // Nothing appears at the cast. One tick gives 2 particles, and after 11 ticks in all there
        // are 10, still on the radius-2 circle.
        cast("dring{r=2;points=8}", "steve", 0);
        assertTrue(particles().isEmpty());
        console.server.tick(1);
        assertEquals(2, particles().size());
        console.server.tick(10);
        assertRound(10, 2);
    }

    @Test
    void suck() {
        // There is one particle per point, each within 1.5 blocks of Steve at y 64. With count 0
        // the offset acts as a direction. Position plus offset is (0, 67, 0) for every particle, 3
        // above Steve's feet.
        cast("suck{points=5;r=3}", "steve", 0);
        assertEquals(5, particles().size());
        for (ParticleSpawn p : particles()) {
            assertTrue(Math.abs(p.x) <= 1.5 && Math.abs(p.y - 64) <= 1.5 && Math.abs(p.z) <= 1.5);
            assertEquals(0, p.count);
            assertEquals(-p.x, p.offsetX, 1e-9);
            assertEquals(64 - p.y + 3, p.offsetY, 1e-9);
            assertEquals(-p.z, p.offsetZ, 1e-9);
        }
    }

    @Test
    void setInvulnerable() {
        cast("SetInvulnerable{s=true}", "zombie", 0);
        assertTrue(target("zombie").invulnerable);
    }

    @Test
    void clearEffectOnTheNextTick() {
        // The slow effect is still there right after the cast and is gone after one tick.
        cast("ClearEffect{t=slow}", "steve", 0);
        assertTrue(steve.effects.contains(PotionEffectType.SLOW));
        console.server.tick(1);
        assertFalse(steve.effects.contains(PotionEffectType.SLOW));
    }

    @Test
    void star() {
        // Five points with a=1 spawn 36 particles, none farther than 1.5 from Steve's vertical
        // axis, each with count 1.
        cast("star{r=1.5;points=5;a=1}", "steve", 0);
        assertEquals(36, particles().size());
        for (ParticleSpawn p : particles()) {
            assertTrue(Math.hypot(p.x, p.z) <= 1.5 + 1e-9);
            assertEquals(1, p.count);
        }
    }

    @Test
    void corbitalOrbitsForItsTicks() {
        // The runnable first fires on the first tick, giving one particle. Every run adds the
        // interval of 1 to the ticks passed, and it cancels when that reaches t=20. So 29 more
        // ticks still leave exactly 20 particles on the radius-2 circle.
        cast("Corbital{r=2;points=8;t=20}", "steve", 1);
        assertEquals(1, particles().size());
        console.server.tick(29);
        assertRound(20, 2);
    }

    @Test
    void modifyStatA() {
        // After 19 ticks the flat modifier of 5 is still under key rage. The twentieth tick,
        // matching d=20, removes it.
        cast("ModifyStatA{s=ATTACK_DAMAGE;a=5;k=rage;d=20}", "steve", 19);
        assertEquals("5.0 FLAT", stat("ATTACK_DAMAGE", "rage"));
        console.server.tick(1);
        assertNull(stat("ATTACK_DAMAGE", "rage"));
    }

    @Test
    void curveDrawsAQuarterArc() {
        // Ten points over a length of 1.57 give 11 particles at radius 3. Their angles run from
        // the start of 1.57 to about 3.14, a quarter turn.
        cast("Curve{r=3;points=10;start=1.57;l=1.57}", "steve", 0);
        assertRound(11, 3);
        for (ParticleSpawn p : particles()) {
            assertTrue(Math.atan2(p.z, p.x) >= 1.57 - 1e-9 && Math.atan2(p.z, p.x) <= 3.14 + 1e-9);
        }
    }

    @Test
    void modifyStatP() {
        // The lower-case stat name is stored as ATTACK_DAMAGE, as a relative 10.
        cast("ModifyStatP{s=attack_damage;a=10;k=fury;d=20}", "steve", 19);
        assertEquals("10.0 RELATIVE", stat("ATTACK_DAMAGE", "fury"));
        console.server.tick(1);
        assertNull(stat("ATTACK_DAMAGE", "fury"));
    }

    @Test
    void planetBuffSkill() {
        // The cast raises health to 19. It adds a relative 15 attack damage and a flat 30 crit
        // chance under key Planet, and both go on the twentieth tick.
        cast("PlanetBuffSkill", "steve", 19);
        assertEquals(19, steve.health);
        assertEquals("15.0 RELATIVE", stat("ATTACK_DAMAGE", "Planet"));
        assertEquals("30.0 FLAT", stat("CRITICAL_STRIKE_CHANCE", "Planet"));
        console.server.tick(1);
        assertNull(stat("ATTACK_DAMAGE", "Planet"));
        assertNull(stat("CRITICAL_STRIKE_CHANCE", "Planet"));
        // A second cast followed by a quit shows that the modifiers are still removed after 20
        // ticks while Steve is offline.
        cast("PlanetBuffSkill", "steve", 0);
        console.handle("quit");
        console.server.tick(20);
        assertNull(stat("ATTACK_DAMAGE", "Planet"));
        assertNull(stat("CRITICAL_STRIKE_CHANCE", "Planet"));
    }

    @Test
    void removeItemFromEitherHand() {
        // Of the 10 diamonds in the main hand, 2 are taken. Asking for apples takes 2 of the 3 in
        // the off hand and leaves the diamonds at 8.
        cast("RemoveItem{type=diamond;a=2}", "steve", 0);
        assertEquals(8, steve.equipment.getItemInMainHand().getAmount());
        cast("RemoveItem{type=apple;a=2}", "steve", 0);
        assertEquals(1, steve.equipment.offHand.getAmount());
        assertEquals(8, steve.equipment.getItemInMainHand().getAmount());
    }

    @Test
    void enderManHold() throws Exception {
        // An enderman is made to carry stone. Any other target only gets the error printed.
        cast("EnderManHold{m=stone}", "enderman", 0);
        assertEquals(Material.STONE, ((StandinEntity.Ender) target("enderman")).carried.getMaterial());
        cast("EnderManHold{m=stone}", "steve", 0);
        assertTrue(printed().contains("ERROR Has to be a enderman type to use this mechanic"));
    }

    @Test
    void summonChestHoldsTheTablesItems() {
        // The chest is placed at Steve's (0, 64, 0) raised by y=1. It is filled from the EndBoss
        // drop table.
        cast("SummonChest{d=EndBoss;y=1}", "steve", 1);
        StandinWorld.StandinBlock block = console.server.world.getBlockAt(0, 65, 0);
        assertEquals(Material.CHEST, block.getType());
        assertEquals("[3 DIAMOND, 5 GOLD_INGOT]", items(block.getChestContents()));
    }

    @Test
    void throwExpAtAnEntityAndAtALocation() {
        // Each cast throws a=3 bottles one block above its target: first three at Steve, then
        // three at the location (1, 64, 1).
        cast("ThrowExp{a=3;y=1}", "steve", 1);
        cast("ThrowExp{a=3;y=1}", "1,64,1", 1);
        List<String> bottles = new ArrayList<>();
        for (StandinEntity e : console.server.world.entities) {
            if (e.type == EntityType.THROWN_EXP_BOTTLE) {
                bottles.add(e.x + " " + e.y + " " + e.z);
            }
        }
        String at = "0.0 65.0 0.0";
        String loc = "1.0 65.0 1.0";
        assertEquals(Arrays.asList(at, at, at, loc, loc, loc), bottles);
    }

    @Test
    void dragonBreath() {
        // The cloud has radius 2 and lasts 40 ticks at Steve's y of 64. Its source is an
        // invisible, invulnerable dragon without AI. That dragon is still alive after 40 ticks in
        // all and dead after 41.
        cast("DragonBreath{r=2;d=40}", "steve", 1);
        StandinEntity.Cloud cloud = null;
        StandinEntity.Dragon dragon = null;
        for (StandinEntity e : console.server.world.entities) {
            cloud = e instanceof StandinEntity.Cloud ? (StandinEntity.Cloud) e : cloud;
            dragon = e instanceof StandinEntity.Dragon ? (StandinEntity.Dragon) e : dragon;
        }
        assertEquals(2, cloud.radius);
        assertEquals(40, cloud.duration);
        assertEquals(64, cloud.y);
        assertSame(dragon, cloud.source);
        assertTrue(dragon.invisible && dragon.invulnerable && !dragon.ai);
        console.server.tick(39);
        assertFalse(dragon.dead);
        console.server.tick(1);
        assertTrue(dragon.dead);
    }

    @Test
    void imageoutput() throws Exception {
        // Without arguments the command prints its usage.
        console.handle("/imageoutput");
        assertTrue(printed().contains("/imageoutput h <image> <cutX> <cutY> <dot> [x y]"));
        writeImage("boss");
        // An image written after enable is not found until reload reads the folder again.
        console.handle("/imageoutput h boss 4 4 0.5");
        assertTrue(printed().contains("Can't find Image in plugins folder"));
        console.handle("/imageoutput reload");
        console.handle("/imageoutput h boss 4 4 0.5");
        // The output file starts with a two-line header, followed by 8 particle lines for the 4×4
        // test image.
        List<String> lines = Files.readAllLines(output("boss").toPath());
        assertEquals(Arrays.asList("boss:", "  Skills:"), lines.subList(0, 2));
        assertEquals(8, lines.size() - 2);
        for (String line : lines.subList(2, lines.size())) {
            assertTrue(line.startsWith("    - effect:particles{p=reddust;"));
        }
    }
}
