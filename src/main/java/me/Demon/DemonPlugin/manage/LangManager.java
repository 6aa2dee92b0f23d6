/*
 * Loads every .yml file in plugins/AuLangs into a static map as a LangData, keyed by the file name
 * without its extension, and serves them by name. Each load clears the map first, so a reload
 * drops languages whose files are gone.
 */
package me.Demon.DemonPlugin.manage;

import java.io.File;
import java.util.HashMap;

import me.Demon.DemonPlugin.data.LangData;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LangManager {
    private static final HashMap<String, LangData> langsDataHashMap = new HashMap<>();
    public static void loadAllLangs(){
        langsDataHashMap.clear();
        String folderPath = "plugins/AuLangs";
        File folder = new File(folderPath);
        // 检查文件夹是否存在且是一个目录
        if (folder.exists() && folder.isDirectory()) {
            // 获取文件夹中所有以.yml结尾的文件列表
            File[] files = folder.listFiles((dir, name) -> name.endsWith(".yml"));

            // 检查文件列表是否为空
            if (files == null || files.length == 0) {
                // When the folder is missing or holds no .yml files the map stays empty, so even
                // "default" is absent.
                Bukkit.getConsoleSender().sendMessage("§6[语言管理] §c未找到任何语言文件.");
                return;
            }
            // It is registered before the files are read, so a default.yml replaces this empty
            // entry.
            langsDataHashMap.put("default", new LangData());
            Bukkit.getConsoleSender().sendMessage("§6[语言管理] §f正在载入语言数据:");
            // 遍历每个文件
            for (File file : files) {
                // 使用YamlConfiguration.loadConfiguration方法来加载配置文件
                String fileName = file.getName();
                // Removes every ".yml" in the name, so "zh.yml" becomes "zh".
                fileName = fileName.replace(".yml", "");

                FileConfiguration config = YamlConfiguration.loadConfiguration(file);
                langsDataHashMap.put(fileName, new LangData(config));
                Bukkit.getConsoleSender().sendMessage("§f - 已载入 §e" + fileName + " §f语言文件");
            }
        } else {
            Bukkit.getConsoleSender().sendMessage("§6[语言管理] §c尚未创建AuLangs目录.");
        }
    }
    public static LangData getLangData(String pluginName){
        if (langsDataHashMap.containsKey(pluginName)) {
            return langsDataHashMap.get(pluginName);
        }
        // Unknown names give null, so callers must check the result.
        return null;
    }
}
