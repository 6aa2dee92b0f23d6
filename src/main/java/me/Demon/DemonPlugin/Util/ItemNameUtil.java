/*
 * Maps Bukkit items and potion effects to display names read from a YAML file. inits loads the
 * file into five static maps, routing each top-level key by what its name contains. getChineseName
 * and getPotionBuffName then look names up and fall back to the material or effect name on a miss.
 * Config.areaType must be set before inits runs, since it chooses the file.
 */
package me.Demon.DemonPlugin.Util;

import java.io.File;
import java.util.HashMap;

import me.Demon.DemonPlugin.config.Config;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

/**
 * 具有特殊性的物品type
 * 添加其汉化别称
 */
public class ItemNameUtil {

    //缓冲,<type,中文名>
    private static HashMap<String,String> itemTypeMap;
    /**
     * Keyed by the base potion type name of plain POTION items; the splash and lingering maps use
     * the same keys for their bottle kinds.
     */
    private static HashMap<String, String> potionTypeMap;
    /**
     * Keyed by PotionEffectType.getName().
     */
    private static HashMap<String, String> potionBuffMap;
    private static HashMap<String, String> splashTypeMap;
    private static HashMap<String, String> lingeringTypeMap;

    static {
        itemTypeMap = new HashMap<>();
        potionTypeMap = new HashMap<>();
        potionBuffMap = new HashMap<>();
        splashTypeMap = new HashMap<>();
        lingeringTypeMap = new HashMap<>();
    }

    /**
     * Entries are only added or overwritten, never removed, so a second call merges the new file
     * into what is already loaded.
     */
    public static void inits(Plugin plugin){
        File file = new File(plugin.getDataFolder(),"ItemName.yml");
        // Calls equals on Config.areaType, so this throws NullPointerException if
        // Config.reloadConfig has not run yet.
        if (Config.areaType.equals(AreaType.TaiWan)){
            file = new File(plugin.getDataFolder(),"ItemName_TW.yml");
        }
        // Only the data folder is created; a missing file loads as an empty configuration and adds
        // no names.
        if (!file.exists()){
            file.getParentFile().mkdirs();
        }
        FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        for (String typeName : configuration.getKeys(false)){
            // Order matters: SPLASH_POTION, LINGERING_POTION and POTION_EFFECT all contain POTION,
            // so each must be tested before the plain POTION branch.
            if (typeName.contains("SPLASH_POTION")){
                ConfigurationSection section = configuration.getConfigurationSection(typeName);
                // A potion key whose value is not a section is skipped instead of being stored as
                // an item name.
                if (section == null){
                    continue;
                }
                for (String key : section.getKeys(false)){
                    splashTypeMap.put(key,section.getString(key));
                }
            }else if (typeName.contains("LINGERING_POTION")){
                ConfigurationSection section = configuration.getConfigurationSection(typeName);
                if (section == null){
                    continue;
                }
                for (String key : section.getKeys(false)){
                    lingeringTypeMap.put(key,section.getString(key));
                }
            }else if (typeName.contains("POTION_EFFECT")){
                ConfigurationSection section = configuration.getConfigurationSection(typeName);
                if (section == null){
                    continue;
                }
                for (String key : section.getKeys(false)){
                    potionBuffMap.put(key,section.getString(key));
                }
            }else if (typeName.contains("POTION")){
                ConfigurationSection section = configuration.getConfigurationSection(typeName);
                if (section == null){
                    continue;
                }
                for (String key : section.getKeys(false)){
                    potionTypeMap.put(key,section.getString(key));
                }
            }else {
                // Item keys take the form TYPE/data, such as WOOL/1, matching the keys built in
                // getChineseName.
                itemTypeMap.put(typeName, configuration.getString(typeName));
            }
        }
    }

    /**
     * Unknown effects return their getName() value unchanged.
     */
    public static String getPotionBuffName(PotionEffectType type){
        String EffectName = type.getName();
        if (potionBuffMap.containsKey(EffectName)){
            return potionBuffMap.get(EffectName);
        }
        return EffectName;
    }

    /**
     * Potions resolve by base potion type in the map for their bottle kind; other items resolve by
     * TYPE/data. Any miss ends at returning the material name, such as DIRT.
     */
    public static String getChineseName(ItemStack itemStack){
        String type = itemStack.getType().name();
        String data;
        String itemKey;
            if(type.equalsIgnoreCase("POTION")){
                PotionMeta potionMeta = (PotionMeta) itemStack.getItemMeta();
                String potionName = potionMeta.getBasePotionData().getType().name();
                if (potionTypeMap.containsKey(potionName)){
                    return potionTypeMap.get(potionName);
                }
            }else if(type.equalsIgnoreCase("SPLASH_POTION")){
                PotionMeta potionMeta = (PotionMeta) itemStack.getItemMeta();
                String potionName = potionMeta.getBasePotionData().getType().name();
                if (splashTypeMap.containsKey(potionName)){
                    return splashTypeMap.get(potionName);
                }
            }else if(type.equalsIgnoreCase("LINGERING_POTION")){
                PotionMeta potionMeta = (PotionMeta) itemStack.getItemMeta();
                String potionName = potionMeta.getBasePotionData().getType().name();
                if (lingeringTypeMap.containsKey(potionName)){
                    return lingeringTypeMap.get(potionName);
                }
            }else if(itemStack.getType().getMaxDurability() != 0) {
                 data = String.valueOf(0);
                 itemKey = type+"/"+data;
                 if (itemTypeMap.containsKey(itemKey)){
                     return itemTypeMap.get(itemKey);
                 }
            }else {
                 // For items without durability, the durability field holds the data value, so a
                 // WOOL stack with value 1 looks up WOOL/1.
                 data = String.valueOf(itemStack.getDurability());
                 itemKey = type+"/"+data;
                 if (itemTypeMap.containsKey(itemKey)){
                     return itemTypeMap.get(itemKey);
                 }
        }
        return type;
    }

}
