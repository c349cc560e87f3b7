/*
 * Turns a loaded image into a YAML skill list of particle effects. The command samples the image
 * on a cutX by cutY grid, and each sample that is not opaque white becomes one particle line. That
 * line's offsets are the grid position times dot, plus an optional base. Images come from the
 * plugin's shared images map, which the reload argument refills through loadImage.
 */
package net.zalrimex.mythicmobsaddon.utils;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.zalrimex.mythicmobsaddon.MythicMobsAddon;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class ImageOutput implements CommandExecutor{
    MythicMobsAddon plugin = MythicMobsAddon.getPlugin(MythicMobsAddon.class);
    String[] usage = {"/imageoutput reload", "/imageoutput h <image> <cutX> <cutY> <dot> [x y]"};
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Senders without the permission get no reply at all.
        if (!sender.hasPermission("Output.admin")){
            return true;
        }
        // 支持Reload功能
        if (args.length==1&&args[0].equalsIgnoreCase("reload")){
            try {
                plugin.loadImage();
            } catch (IOException e) {
                e.printStackTrace();
                sender.sendMessage("Can't load the images: " + e.getMessage());
            }
        }
        // 参数不足时发送用法
        if (args.length<5){
            sender.sendMessage(usage);
            return true;
        }
        // args[1] is a key in the plugin's images map; this check comes before the mode word, so
        // any mode creates the output file but only h writes to it.
        if (!plugin.images.containsKey(args[1])) {
            sender.sendMessage("Can't find Image in plugins folder");
            return true;
        }
        // 获取设置
        Double x = 0.0;
        Double y = 0.0;
        Integer cutX;
        Integer cutY;
        Double dot;
        try {
            cutX = Integer.valueOf(args[2]);
            cutY = Integer.valueOf(args[3]);
            dot = Double.valueOf(args[4]);
            // The base offsets are read only when both are given; with six arguments the sixth is
            // ignored and x and y stay 0.0.
            if (args.length >= 7){
                x = Double.valueOf(args[5]);
                y = Double.valueOf(args[6]);
            }
        } catch (NumberFormatException e) {
            // A number that does not read as one gets the usage.
            sender.sendMessage(usage);
            return true;
        }
        // 准备输出
        File file = new File(plugin.getDataFolder() + File.separator+"output", args[1]+".yml");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 文件创建完成,开始输出.
        // 横向压缩
        if (args[0].equalsIgnoreCase("h")){
            BufferedImage image = plugin.images.get(args[1]);
            // Integer division happens before widening, so a width of 100 with cutX 30 gives a
            // step of 3, not 3.33; a cutX or cutY of 0 throws ArithmeticException here.
            double disX = image.getWidth()/cutX;
            double disY = image.getHeight()/cutY;
            // Opening the stream truncates the file, so each run replaces the previous output.
            try (FileOutputStream os = new FileOutputStream(file)) {
                String header = args[1]+":\n";
                os.write(header.getBytes(StandardCharsets.UTF_8));
                header = "  Skills:\n";
                os.write(header.getBytes(StandardCharsets.UTF_8));
                int white = Color.WHITE.getRGB();
                for (int w = 0; w<cutX;w++){
                    for (int h = 0; h<cutY;h++){
                        // The comparison is on full ARGB values, so only opaque white pixels are
                        // skipped.
                        if (!(image.getRGB((int) (disX * w), (int) (disY * h))==white)){
                            // The row index h feeds forwardOffset and the column index w feeds
                            // sideOffset; with x=y=0 and dot=0.1, sample w=2, h=3 gives mcx of
                            // about 0.3 and mcy=0.2.
                            double mcx = x + h*dot;
                            double mcy = y + w*dot;
                            // Rounds both to four decimals, e.g. 0.30000000000000004 becomes 0.3,
                            // so the written values stay short.
                            mcx = Math.round(mcx*10000)/10000.0;
                            mcy = Math.round(mcy*10000)/10000.0;
                            // 最坏情况下还是0.0001的精度
                            String str = "    - effect:particles{p=reddust;color=#000000;a=1;hS=0.01;vS=0.01;sideOffset=${so};forwardOffset=${fo}} @Self\n";
                            str = str.replace("${so}",String.valueOf(mcy));
                            str = str.replace("${fo}",String.valueOf(mcx));
                            os.write(str.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                sender.sendMessage("Can't write " + file + ": " + e.getMessage());
            }
        }
        return true;
    }
}
