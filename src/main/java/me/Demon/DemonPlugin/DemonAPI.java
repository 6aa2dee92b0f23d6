/*
 * Plugin entry point that, on enable, loads config, item names and language files, fills SoundList
 * from the Sound enum, binds eight commands and the sound GUI listener, and schedules the daily
 * and weekly midnight timers. One tick later it fires DailyResetEvent and WeeklyResetEvent for
 * refreshes missed while the server was down, then updates the stored record times. The static
 * helpers for prefixed messages, item checks, integer parsing and glass panes are reached through
 * the class without an instance. inst() returns null until onEnable has started.
 */
package me.Demon.DemonPlugin;

import java.util.ArrayList;
import java.util.List;

import me.Demon.DemonPlugin.Command.AreaSwitchCmd;
import me.Demon.DemonPlugin.Command.CheckCmd;
import me.Demon.DemonPlugin.Command.ItemEditCMD;
import me.Demon.DemonPlugin.Command.LangsCmd;
import me.Demon.DemonPlugin.Command.NbtCmd;
import me.Demon.DemonPlugin.Command.ResetTimeCmd;
import me.Demon.DemonPlugin.Command.SignCMD;
import me.Demon.DemonPlugin.Command.SoundCmd;
import me.Demon.DemonPlugin.Event.DailyResetEvent;
import me.Demon.DemonPlugin.Event.WeeklyResetEvent;
import me.Demon.DemonPlugin.Listener.SoundGui;
import me.Demon.DemonPlugin.Util.CDTimeAPI;
import me.Demon.DemonPlugin.Util.ItemNameUtil;
import me.Demon.DemonPlugin.config.Config;
import me.Demon.DemonPlugin.manage.LangManager;
import me.Demon.DemonPlugin.task.DailyRunnable;
import me.Demon.DemonPlugin.task.WeeklyRunnable;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class DemonAPI extends JavaPlugin {
    private static DemonAPI instance;
    //全部音效名称
    public static List<String> SoundList = new ArrayList<>();

    public static DemonAPI inst() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Assigned first so the rest of enabling can already reach the plugin through inst().
        instance = this;
        Config.reloadConfig();
        ItemNameUtil.inits(this);
        LangManager.loadAllLangs();
        // Filled in enum order; the sound GUI pages through this list by index.
        for (Sound sound : Sound.values()) {
            SoundList.add(sound.name());
        }
        // getCommand returns null for a name not declared in plugin.yml, so each name here must be
        // declared there.
        getCommand("checkapi").setExecutor(new CheckCmd());
        getCommand("ie").setExecutor(new ItemEditCMD());
        getCommand("sound").setExecutor(new SoundCmd());
        getCommand("nbtitem").setExecutor(new NbtCmd());
        getCommand("langgs").setExecutor(new LangsCmd());
        getCommand("sign").setExecutor(new SignCMD());
        getCommand("resettime").setExecutor(new ResetTimeCmd());
        getCommand("areaswitch").setExecutor(new AreaSwitchCmd());
        Bukkit.getPluginManager().registerEvents(new SoundGui(), this);
        DailyRunnable.scheduleNextMidnightRefresh();
        WeeklyRunnable.scheduleNextMidnightRefresh();
        // 停服期间错过的刷新, 在第一个tick补上 (依赖本插件的插件此时已载入)
        new BukkitRunnable() {
            @Override
            public void run() {
                if (Config.shouldRefreshToday()) {
                    Bukkit.getPluginManager().callEvent(new DailyResetEvent());
                    // The record is updated only after a due refresh has fired, so another start
                    // later the same day fires nothing.
                    Config.updateDailyRecordTime();
                }
                if (Config.shouldRefreshWeeklyRecordTime()) {
                    Bukkit.getPluginManager().callEvent(new WeeklyResetEvent());
                    Config.updateWeeklyRecordTime();
                }
            }
        }.runTaskLater(this, 1);
    }

    public static String getTime(String format) {
        return CDTimeAPI.getFormatter(format);
    }

    // 带前缀的消息
    public static void sendMessage(CommandSender sender, String message) {
        // No separator is added: with Prefix '&e[测]', the message 你好 arrives as §e[测]你好.
        sender.sendMessage(Config.prefix + message);
    }

    public static boolean itemIsNull(ItemStack item) {
        return item == null || item.getType() == Material.AIR;
    }

    /**
     * True when the item has no display name.
     */
    public static boolean itemIsName(ItemStack item) {
        // item must not be null; a null meta counts as unnamed.
        ItemMeta meta = item.getItemMeta();
        return meta == null || !meta.hasDisplayName();
    }

    public static boolean isStringInt(String s) {
        // parseInt throws NumberFormatException for null, empty, non-digit or out-of-int-range
        // text, so all of these give false, while "-12" gives true.
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 染色玻璃板, data为颜色
    public static ItemStack glass(int data, String name) {
        // data becomes the durability after a short cast; glass(15, name) gives durability 15.
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
