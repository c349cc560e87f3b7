/*
 * Acts as the plugin's entry point: it hooks MythicMobs load events to add its own skill
 * conditions and mechanics, and holds state that other classes read through
 * MythicMobsAddon.getPlugin. On enable it registers itself and the join listener for events,
 * records which optional plugins are loaded, binds the imageoutput command and loads PNG images
 * from the data folder into a map. While it is enabled, MythicMobs fires a load event per
 * condition or mechanic name, and the two handlers turn a matching name into an instance. On
 * disable it runs one console command.
 */
package net.zalrimex.mythicmobsaddon;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicConditionLoadEvent;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMechanicLoadEvent;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;
import io.lumine.xikage.mythicmobs.skills.SkillMechanic;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

import net.zalrimex.mythicmobsaddon.conditions.IsHolding;
import net.zalrimex.mythicmobsaddon.mechanic.ArmorStandOffHand;
import net.zalrimex.mythicmobsaddon.mechanic.ClearEffect;
import net.zalrimex.mythicmobsaddon.mechanic.DragonBreath;
import net.zalrimex.mythicmobsaddon.mechanic.EnderManHold;
import net.zalrimex.mythicmobsaddon.mechanic.KillAllChildren;
import net.zalrimex.mythicmobsaddon.mechanic.KillAllMobsNear;
import net.zalrimex.mythicmobsaddon.mechanic.MMOConsume;
import net.zalrimex.mythicmobsaddon.mechanic.ModifyStatAmount;
import net.zalrimex.mythicmobsaddon.mechanic.ModifyStatPercent;
import net.zalrimex.mythicmobsaddon.mechanic.PlanetBuffSkill;
import net.zalrimex.mythicmobsaddon.mechanic.RemoveItem;
import net.zalrimex.mythicmobsaddon.mechanic.SetInvulnerable;
import net.zalrimex.mythicmobsaddon.mechanic.SetPose;
import net.zalrimex.mythicmobsaddon.mechanic.SummonChest;
import net.zalrimex.mythicmobsaddon.mechanic.ThrowXpBottle;
import net.zalrimex.mythicmobsaddon.particle.Curve;
import net.zalrimex.mythicmobsaddon.particle.CustomOrbital;
import net.zalrimex.mythicmobsaddon.particle.DRing;
import net.zalrimex.mythicmobsaddon.particle.Ring;
import net.zalrimex.mythicmobsaddon.particle.Star;
import net.zalrimex.mythicmobsaddon.particle.Suck;
import net.zalrimex.mythicmobsaddon.utils.ImageOutput;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class MythicMobsAddon extends JavaPlugin implements Listener {

    /**
     * Public and shared, keyed by the Player object itself; the join listener removes any entry
     * whose player has the joining player's UUID, so a rejoining player starts with no entry.
     */
    public HashMap<Player, Integer> hasBuff = new HashMap<>();
    /**
     * Filled once by loadImage during onEnable, keyed by file name up to ".png"; it stays empty if
     * the images folder has no files.
     */
    public HashMap<String, BufferedImage> images = new HashMap<>();
    /**
     * Both flags start false and are set only in onEnable, so they show whether that plugin was
     * loaded at the moment this plugin enabled.
     */
    public boolean MythicLib = false;
    public boolean MMOCore = false;

    @Override
    public void onEnable() {
        // Plugin startup logic
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN +"[MythicMobAddon] 啟動");

        //註冊監聽器
        getServer().getPluginManager().registerEvents(this, this);
        // Written with its full name because the listeners class is also called Listener, which
        // would clash with the imported Bukkit interface.
        getServer().getPluginManager().registerEvents(new net.zalrimex.mythicmobsaddon.listeners.Listener(), this);

        // getPlugin returns null when no plugin with that name is loaded, so a non-null result is
        // taken as present.
        if (Bukkit.getPluginManager().getPlugin("MythicLib") != null) {
            MythicLib = true;
        }
        if (Bukkit.getPluginManager().getPlugin("MMOCore") != null) {
            MMOCore = true;
        }

        // The executor is bound before the images load, so the command exists even when loading
        // them fails.
        getCommand("imageoutput").setExecutor(new ImageOutput());
        // An IOException from reading an image is printed and startup carries on; images read
        // before the failure stay in the map.
        try {
            loadImage();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getServer().getConsoleSender().sendMessage(ChatColor.RED +"[MythicMobAddon] 關閉");
        // Runs the command as the console sender, the same way an operator would type it at the
        // server console.
        Bukkit.dispatchCommand(getServer().getConsoleSender(), "mm m killall");
    }

    /**
     * Turns '&' color codes into Bukkit's section-sign codes, so "&aHi" becomes a green "Hi";
     * IsHolding uses it so configured names match real display names.
     */
    public String colorize(String input) {
        return ChatColor.translateAlternateColorCodes('&', input);
    }

    @EventHandler
    public void onMythicConditionLoad(MythicConditionLoadEvent event) {
        // The name is compared ignoring case, so "IsHolding" in a skill file also matches; any
        // other condition name gets nothing registered here.
        if (event.getConditionName().equalsIgnoreCase("isholding")){
            SkillCondition condition = new IsHolding(event.getConfig());
            event.register(condition);
        }
    }

    public void loadImage() throws IOException {
        File folder = new File(getDataFolder() + File.separator + "images");
        if (!folder.exists()) {
            // Creates the folder, and the data folder above it, if absent so the listing below has a
            // directory to read.
            folder.mkdirs();
        }
        // Each file is read with ImageIO and keyed by the part of its name before ".png", so
        // "logo.png" is stored under "logo".
        for (File file : folder.listFiles()) {
            BufferedImage image = ImageIO.read(file);
            String[] s = file.getName().split(".png");
            images.put(s[0], image);
        }
    }

    @EventHandler
    public void onMythicMechanicLoad(MythicMechanicLoadEvent event) {
        // Each if is tested independently against the one event name, with case ignored, so "RING"
        // or "Ring" still selects Ring. A match builds the mechanic from the container's raw
        // config line plus the parsed config and registers it; a name matching no branch gets
        // nothing registered here.
        if(event.getMechanicName().equalsIgnoreCase("setpose")) {
            SkillMechanic mechanic = new SetPose(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("killchildrens")) {
            SkillMechanic mechanic = new KillAllChildren(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("setOffHand")) {
            SkillMechanic mechanic = new ArmorStandOffHand(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("mmoconsume")) {
            SkillMechanic mechanic = new MMOConsume(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("killmobs")) {
            SkillMechanic mechanic = new KillAllMobsNear(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("ring")) {
            SkillMechanic mechanic = new Ring(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("dring")) {
            SkillMechanic mechanic = new DRing(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("suck")) {
            SkillMechanic mechanic = new Suck(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        // Names such as "SetInvulnerable" are written in mixed case, but equalsIgnoreCase makes
        // that casing irrelevant to matching.
        if(event.getMechanicName().equalsIgnoreCase("SetInvulnerable")) {
            SkillMechanic mechanic = new SetInvulnerable(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("ClearEffect")) {
            SkillMechanic mechanic = new ClearEffect(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("star")) {
            SkillMechanic mechanic = new Star(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("Corbital")) {
            SkillMechanic mechanic = new CustomOrbital(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("ModifyStatA")) {
            SkillMechanic mechanic = new ModifyStatAmount(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("Curve")) {
            SkillMechanic mechanic = new Curve(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("ModifyStatP")) {
            SkillMechanic mechanic = new ModifyStatPercent(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("PlanetBuffSkill")) {
            SkillMechanic mechanic = new PlanetBuffSkill(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("RemoveItem")) {
            SkillMechanic mechanic = new RemoveItem(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("EnderManHold")) {
            SkillMechanic mechanic = new EnderManHold(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        if(event.getMechanicName().equalsIgnoreCase("SummonChest")) {
            SkillMechanic mechanic = new SummonChest(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        // The skill-file name differs from the class name here: "ThrowExp" builds a ThrowXpBottle.
        if(event.getMechanicName().equalsIgnoreCase("ThrowExp")) {
            SkillMechanic mechanic = new ThrowXpBottle(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }

        // Last branch; adding a mechanic means adding another branch of the same shape with its
        // name and class.
        if(event.getMechanicName().equalsIgnoreCase("DragonBreath")) {
            SkillMechanic mechanic = new DragonBreath(event.getContainer().getConfigLine(), event.getConfig());
            event.register(mechanic);
        }
    }
}
