/*
 * Builds a display item from the config entry named by itemKey, reading its Material, DisplayName,
 * Lore and NbtString subkeys. Colour codes written with & are turned into §, and an optional
 * NbtString adds one string NBT tag to the finished item.
 */
package me.Demon.DemonPlugin.data;

import de.tr7zw.itemnbtapi.NBTItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiItemData {
    private String itemKey;
    private ItemStack itemStack;
    public GuiItemData(String itemKey, ConfigurationSection itemSection){
        this.itemKey = itemKey;
        // 从配置文件加载用户输入的字符串,并转为Material
        String mate = itemSection.getString(itemKey + ".Material", "DIAMOND");
        Material material = Material.getMaterial(mate);
        // For an unknown material the constructor stops here, so itemStack stays null and
        // getItemStack returns null.
        if(material == null){
            Bukkit.getConsoleSender().sendMessage("§6[GUI物品] §c物品Material参数错误.§7" + mate);
            return;
        }
        // 创建一个物品
        ItemStack itemStack = new ItemStack(material);
        // 提前创建元数据
        ItemMeta itemMeta = itemStack.getItemMeta();
        // 物品展示名称获取
        String displayName = itemSection.getString(itemKey + ".DisplayName", "§cAIR NAME").replace("&", "§");
        // 物品lore获取
        List<String> itemLore = new ArrayList<>();
        List<String> lore = itemSection.getStringList(itemKey + ".Lore");
        if (!lore.isEmpty()) {
            for (String s : lore) {
                // Every & in a line is replaced, not only the ones in front of a colour code.
                itemLore.add(s.replace("&", "§"));
            }
            // 更新元数据Lore
            itemMeta.setLore(itemLore);
        }
        itemMeta.setDisplayName(displayName);
        //加载元数据
        itemStack.setItemMeta(itemMeta);
        // 最终的物品
        this.itemStack = itemStack.clone();
        // 加载物品的nbtstring作为变量,用于区别不同的物品
        if(itemSection.getString(itemKey + ".NbtString") != null){
            // 获得nbt数据样式
            String[] Nbt = itemSection.getString(itemKey + ".NbtString").split("#");
            // 获得nbtstring
            String nbt_string = Nbt[0];
            // 获得nbtstring对应的值 (没有#时为空)
            String nbtValue = Nbt.length > 1 ? Nbt[1] : "";
            // 加载物品nbt
            NBTItem nbtItem = new NBTItem(itemStack);
            nbtItem.setString(nbt_string, nbtValue);
            // 最终的物品
            this.itemStack = nbtItem.getItem();
        }
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }
    public String getItemKey(){
        return this.itemKey;
    }
}
