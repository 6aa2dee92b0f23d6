/*
 * Flattens a two-level language YAML into one map from inner key to message and converts & to §.
 * Unknown keys return a red missing-node text, and an instance made with the empty constructor
 * misses on every lookup.
 */
package me.Demon.DemonPlugin.data;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class LangData {
    // 用于保存配置文件内容的字段
    private HashMap<String,String> langDataMap = new HashMap<>();
    public LangData(FileConfiguration langConfig){
        for(String head_key : langConfig.getKeys(false)){
            ConfigurationSection section = langConfig.getConfigurationSection(head_key);
            // 遍历配置文件中的所有键
            for (String key : section.getKeys(false)) {
                // 获取该键对应的值,并将其添加到Map中
                langDataMap.put(key, section.getString(key).replace("&", "§"));
            }
        }
    }

    public LangData(){

    }
    // 接受一个键名为参数,返回与该键名对应的值
    public String getMessage(String key){
        if(langDataMap.containsKey(key)){
            return langDataMap.get(key);
        }
        return "§c缺少节点." + "§7" + key;
    }

    // 在上述方法的基础上,添加了一个Map类型的参数,用于替换消息中的占位符
    public String getMessage(String key, Map<String, String> placeholders) {
        if( langDataMap.containsKey(key)){
            // 获取该键对应的值
            String message = langDataMap.get(key);

            // 遍历占位符映射,进行占位符替换
            for (Map.Entry<String, String> entry : placeholders.entrySet()) {
                // Plain text replacement of every occurrence, applied in map order:
                // {"%p%"→"Steve"} turns "Hi %p%" into "Hi Steve".
                message = message.replace(entry.getKey(), entry.getValue());
            }
            return message;
        }
        return "§c缺少节点." + "§7" + key;
    }
}
