package net.zalrimex.mythicmobsaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.lumine.mythic.lib.api.player.MMOPlayerData;
import io.lumine.mythic.lib.api.stat.modifier.StatModifier;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ServerConsole;
import standin.StandinEntity;
import standin.StandinWorld.ParticleSpawn;

/** Starts the console's server and scene with plugins/ in a temporary folder, its output kept. */
abstract class SceneTest {
    /**
     * Each test gets an empty plugins folder of its own.
     */
    @TempDir
    File folder;
    ServerConsole console;
    StandinEntity.Human steve;
    MythicMobsAddon addon;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // The console output goes to a buffer read as UTF-8, so the Chinese messages can be
        // matched. System.out must be restored after each test.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Each test builds its own console, which starts the server and enables the plugins anew.
        console = new ServerConsole(folder);
        steve = console.steve;
        addon = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    String printed() throws IOException {
        return out.toString("UTF-8");
    }

    /** Casts the skill line from Boss at the target, then runs the ticks. */
    void cast(String skill, String target, int ticks) {
        // The cast must be accepted. The ticks that follow let scheduled tasks run.
        assertTrue(console.cast(skill, target));
        console.server.tick(ticks);
    }

    StandinEntity target(String name) {
        return console.targets.get(name);
    }

    List<ParticleSpawn> particles() {
        return console.server.world.particles;
    }

    /** Asserts count particles, each on the level circle of that radius round Steve. */
    void assertRound(int count, double radius) {
        assertEquals(count, particles().size());
        for (ParticleSpawn p : particles()) {
            // The radius is measured from x=0, z=0 and the height must be 64, so Steve stands at
            // the origin at y 64.
            assertEquals(radius, Math.hypot(p.x, p.z), 1e-9);
            assertEquals(64, p.y, 1e-9);
        }
    }

    /** The modifier of Steve's stat under the key, as "value TYPE", or null. */
    String stat(String stat, String key) {
        // getInstance creates an empty instance for an unknown stat, so a null result means only
        // that no modifier is under the key.
        StatModifier modifier = MMOPlayerData.get(steve.uuid).getStatMap().getInstance(stat).getModifier(key);
        return modifier == null ? null : modifier.toString();
    }

    static String items(ItemStack[] contents) {
        List<String> items = new ArrayList<>();
        for (ItemStack item : contents) {
            // Empty chest slots are null and are left out.
            if (item != null) {
                items.add(item.toString());
            }
        }
        return items.toString();
    }

    /** A 4×4 image in the plugin's images folder, black where x + y is odd and white elsewhere. */
    void writeImage(String name) throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                // This gives 8 white and 8 black pixels.
                image.setRGB(x, y, (x + y) % 2 == 0 ? 0xFFFFFF : 0);
            }
        }
        // The images folder must already exist; enabling the plugin creates it.
        ImageIO.write(image, "png", new File(folder, "MythicMobsAddon/images/" + name + ".png"));
    }

    File output(String image) {
        return new File(folder, "MythicMobsAddon/output/" + image + ".yml");
    }
}
