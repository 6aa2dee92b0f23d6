/*
 * Lets an operator player inspect or edit the NBT tags of the item held in the main hand, using
 * NBTItem from the item-nbt-api library. With no arguments it prints help. The show form lists
 * each top-level key with its value read as a string. Two arguments write one tag and put the
 * edited item back into the hand. Console senders and non-operators get true and no reply. Any
 * other argument count, or one argument other than show, returns false for the usage message.
 */
package me.Demon.DemonPlugin.Command;

import de.tr7zw.itemnbtapi.NBTItem;

import me.Demon.DemonPlugin.DemonAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class NbtCmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            if(!sender.isOp()){
                return true;
            }
            Player p = (Player) sender;

            if(args.length==0){
                sender.sendMessage("");
                sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
                sender.sendMessage("§2/nbtitem show §f- §2查看物品NBT");
                sender.sendMessage("§2/nbtitem [类型] [参数] §f- §2设置物品NBT");
                sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
                sender.sendMessage("");
                return true;
            }

            if(args.length==1){
                if(args[0].equalsIgnoreCase("show")){
                    ItemStack item = p.getInventory().getItemInMainHand();
                    if(DemonAPI.itemIsNull(item)){
                        return true;
                    }
                    NBTItem nbti = new NBTItem(item);
                    for (String key : nbti.getKeys()) {
                        sender.sendMessage("key = "+key+"  string = "+nbti.getString(key));
                    }
                    return true;
                }
            }

            if(args.length==2){
                ItemStack item = p.getInventory().getItemInMainHand();
                if(DemonAPI.itemIsNull(item)){
                    return true;
                }
                String type = args[0];
                String value = args[1];
                NBTItem nbti = new NBTItem(item);
                // A value that DemonAPI.isStringInt accepts is stored as an integer tag, so 5
                // becomes int 5, and any other value is stored as a string; args[0] is the tag key
                // either way.
                if(DemonAPI.isStringInt(value)){

                    nbti.setInteger(type,Integer.parseInt(value));

                }else {
                    nbti.setString(type,value);
                }
                // The tagged item from nbti.getItem() replaces the held stack, so the player ends
                // up holding the edited copy.
                p.getInventory().setItemInMainHand(nbti.getItem());
                DemonAPI.sendMessage(sender,"设置完成: §e"+type+" §a: §b"+value);
                return true;
            }

            return false;
        }

        return true;
    }
}
