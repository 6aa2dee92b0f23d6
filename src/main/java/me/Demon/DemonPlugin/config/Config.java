/*
 * Holds plugin-wide settings from the DemonAPI plugin config and the last daily and weekly refresh
 * dates. reloadConfig must run first to fill the static fields. The shouldRefresh checks compare
 * today's string from DemonAPI.getTime with the stored date, and the update methods set the field,
 * write the config entry and save.
 */
package me.Demon.DemonPlugin.config;

import java.time.DayOfWeek;
import java.time.LocalDate;

import me.Demon.DemonPlugin.DemonAPI;
import me.Demon.DemonPlugin.Util.AreaType;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    public static AreaType areaType;
    public static String prefix;
    //上一次刷新时间
    public static String dailyRecordTime;
    public static String weeklyRecordTime;

    public static void reloadConfig(){
        // 自动读取/创建配置文件
        DemonAPI.inst().reloadConfig();
        // Saving right after reloading writes the file out, creating it when absent.
        DemonAPI.inst().saveConfig();

        // 初始化变量
        FileConfiguration config = DemonAPI.inst().getConfig();

        String areaString = config.getString("AreaType", "DEFAULT");
        // Needs an exact constant name such as TaiWan; other text throws IllegalArgumentException
        // and stops the reload.
        areaType = AreaType.valueOf(areaString);

        // Turns & color codes into § codes, so &a becomes §a.
        prefix = config.getString("Prefix", "§f[§c消息§f] §a").replace("&", "§");

        // A missing key gets a fixed default date, so a check on any other day reports a refresh.
        dailyRecordTime = config.getString("DailyRecordTime", "2025-01-01");
        weeklyRecordTime = config.getString("WeeklyRecordTime", "2025-01-01");

        Bukkit.getConsoleSender().sendMessage("§6[妖魂前置] §f每日刷新记录: §b" + dailyRecordTime);
        Bukkit.getConsoleSender().sendMessage("§6[妖魂前置] §f每周刷新记录: §b" + weeklyRecordTime);
    }

    /**
     * Updates memory and disk together; ItemNameUtil reads this value only when inits runs.
     */
    public static void setAreaType(AreaType areaType){
        Config.areaType = areaType;
        FileConfiguration config = DemonAPI.inst().getConfig();
        config.set("AreaType", areaType.name());
        DemonAPI.inst().saveConfig();
    }

    public static boolean shouldRefreshToday(){
        String nowTime = DemonAPI.getTime("yyyy-MM-dd");
        // Any difference counts, so a stored date after today also gives true.
        if (!nowTime.equalsIgnoreCase(dailyRecordTime)){
            return true;
        }
        return false;
    }

    /**
     * Sets the static dailyRecordTime and the config entry to today.
     */
    public static void updateDailyRecordTime(){
        String nowTime = DemonAPI.getTime("yyyy-MM-dd");
        dailyRecordTime = nowTime;
        DemonAPI.inst().getConfig().set("DailyRecordTime", nowTime);
        // Saves so the next reloadConfig reads this date back.
        DemonAPI.inst().saveConfig();
    }

    public static boolean shouldRefreshWeeklyRecordTime(){
        // Only Mondays can return true, so a week whose Monday passes without a check gets no
        // refresh.
        if (LocalDate.now().getDayOfWeek() != DayOfWeek.MONDAY){
            return false;
        }
        String nowTime = DemonAPI.getTime("yyyy-MM-dd");
        // After updateWeeklyRecordTime on a Monday, later checks that day return false.
        if (!nowTime.equalsIgnoreCase(weeklyRecordTime)){
            return true;
        }
        return false;
    }

    public static void updateWeeklyRecordTime(){
        String nowTime = DemonAPI.getTime("yyyy-MM-dd");
        weeklyRecordTime = nowTime;
        DemonAPI.inst().getConfig().set("WeeklyRecordTime", nowTime);
        DemonAPI.inst().saveConfig();
    }

}
