package me.Demon.DemonPlugin;

import java.util.ArrayList;
import java.util.List;

import me.Demon.DemonPlugin.Util.CDTimeAPI;
import me.Demon.DemonPlugin.config.Config;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class DemonAPI extends JavaPlugin {
    private static DemonAPI instance;
    //全部音效名称
    public static List<String> SoundList = new ArrayList<>();

    public static DemonAPI inst() {
        return instance;
    }

    public static String getTime(String format) {
        return CDTimeAPI.getFormatter(format);
    }

    // 带前缀的消息
    public static void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(Config.prefix + message);
    }

    public static boolean itemIsNull(ItemStack item) {
        return item == null || item.getType() == Material.AIR;
    }

    /**
     * True when the item has no display name.
     */
    public static boolean itemIsName(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        return meta == null || !meta.hasDisplayName();
    }

    public static boolean isStringInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 染色玻璃板, data为颜色
    public static ItemStack glass(int data, String name) {
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
