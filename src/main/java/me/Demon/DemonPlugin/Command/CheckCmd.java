/*
 * Gives operators in-game debug readouts: the block types below and at their feet, details of the
 * held item, a per-type tally of nearby living entities, and the UUIDs of nearby entities.
 * onCommand picks a branch from the single argument and prints a help list when no argument is
 * given. The entity tally is built up in the static entityDataHashMap, printed as clickable lines
 * through SendClickMessage, then cleared, so the map only holds data during one call.
 */
package me.Demon.DemonPlugin.Command;

import de.tr7zw.itemnbtapi.NBTItem;

import java.util.HashMap;
import java.util.Objects;

import me.Demon.DemonPlugin.DemonAPI;
import me.Demon.DemonPlugin.data.CheckEntityData;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CheckCmd implements CommandExecutor {
    /**
     * Keyed by entity type name and shared across all callers; it is emptied at the end of each
     * entity scan.
     */
    public static HashMap<String, CheckEntityData> entityDataHashMap = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players and non-operators are ignored silently; returning true suppresses Bukkit's
        // usage text.
        if (!(sender instanceof Player) || !sender.isOp()) {
            return true;
        }
        Player p = (Player) sender;
        if (args.length == 0) {
            sender.sendMessage("");
            sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
            sender.sendMessage("§2/checkapi block §f- §2查看脚下方块数据");
            sender.sendMessage("§2/checkapi hand §f- §2查看手持物品数据");
            sender.sendMessage("§2/checkapi entity §f- §2查看周围生物信息");
            sender.sendMessage("§2/checkapi entityuuid §f- §2查看周围生物UUID");
            sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
            sender.sendMessage("");
            return true;
        }
        // 脚下方块数据
        if (args.length == 1 && args[0].equalsIgnoreCase("block")) {
            // Location.add changes the object in place, so the later add(0, 1, 0) moves this same
            // location back up to the player's own block: with feet at y=64, the first line shows
            // y=63 and the second shows y=64.
            Location location = p.getLocation().add(0, -1, 0);
            sender.sendMessage("§7[§6调试§7] §f方块(+0)类型: §a" + location.getBlock().getType());
            sender.sendMessage("§7[§6调试§7] §f方块(+1)类型: §a" + location.add(0, 1, 0).getBlock().getType());
            return true;
        }
        // 手持物品数据
        if (args.length == 1 && args[0].equalsIgnoreCase("hand")) {
            ItemStack item = p.getInventory().getItemInMainHand();
            if (!DemonAPI.itemIsNull(item)) {
                sender.sendMessage("§7[§6调试§7] §f物品类型: §a" + item.getType().name());
                ItemMeta meta = item.getItemMeta();
                if (meta != null) {
                    if (!DemonAPI.itemIsName(item)) {
                        sender.sendMessage("§7名字: §r" + meta.getDisplayName());
                    }
                    sender.sendMessage("§7描述: §r");
                    if (meta.hasLore()) {
                        for (String s : Objects.requireNonNull(meta.getLore())) {
                            sender.sendMessage("  " + s);
                        }
                    }
                    // The stex string tag is read from the item's NBT and shown only when that key
                    // exists.
                    NBTItem nbtItem = new NBTItem(item);
                    if (nbtItem.hasKey("stex")) {
                        sender.sendMessage("§7标签: §e" + nbtItem.getString("stex"));
                    }
                }
            } else {
                sender.sendMessage("§7[§6调试§7] §f请手持物品再尝试执行此操作.");
            }
            return true;
        }
        // 周围生物检测
        if (args.length == 1 && args[0].equalsIgnoreCase("entity")) {
            Location location = p.getLocation();
            // The box reaches 10 blocks each way from the player, 20 blocks per axis, and can
            // include the player, who counts as a LivingEntity.
            for (Entity entity : p.getWorld().getNearbyEntities(location, 10, 10, 10)) {
                if (!(entity instanceof LivingEntity)) {
                    continue;
                }
                String entityType = entity.getType().name();
                // The first entity of a type creates its record; later entities of the same type
                // only call addAmount(1), so that record's health values come from the first
                // entity found.
                if (entityDataHashMap.get(entityType) != null) {
                    entityDataHashMap.get(entityType).addAmount(1);
                } else {
                    entityDataHashMap.put(entityType, new CheckEntityData((LivingEntity) entity));
                }
            }
            sender.sendMessage("§7[§6调试§7] §f周围生物检测: ");
            for (String entityName : entityDataHashMap.keySet()) {
                CheckEntityData entityData = entityDataHashMap.get(entityName);
                String message = "§7# " + entityName + "  数量: " + entityData.getAmount() + " 血量: " + entityData.getHealth() + "/" + entityData.getMaxHealth();
                SendClickMessage(p, message, entityName);
            }
            // Cleared so the next scan starts from empty counts; without this, totals would pile
            // up across calls.
            entityDataHashMap.clear();
            return true;
        }
        // 查看周围生物UUID
        if (args.length == 1 && args[0].equalsIgnoreCase("entityuuid")) {
            Location location = p.getLocation();
            for (Entity entity : p.getWorld().getNearbyEntities(location, 10, 10, 10)) {
                // Unlike the entity branch, this one keeps non-living entities and skips only
                // dropped items.
                if (entity instanceof Item) {
                    continue;
                }
                String entityType = entity.getType().name();
                sender.sendMessage("§7[§6调试§7] §f生物类型: §6" + entityType + "  §7UUID: §6" + entity.getUniqueId());
            }
            return true;
        }
        // Unknown or extra arguments return false, so Bukkit shows the command's usage text.
        return false;
    }
    /**
     * Sends the line as a chat component with a hover hint; clicking it fills the chat box with
     * /ditem lang, the key and a trailing space, without running the command.
     */
    public static void SendClickMessage(Player player, String message, String key) {
        TextComponent Click = new TextComponent(message);
        Click.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§e点击获取").create()));
        Click.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/ditem lang "+key+" "));
        player.spigot().sendMessage(Click);
    }
}
