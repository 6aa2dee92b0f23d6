/*
 * Handles an operator-only command. With the single argument reload, in any case, it reloads every
 * language file through LangManager and confirms through DemonAPI. With no arguments it prints a
 * help banner. Any other argument shape returns false, so Bukkit shows the command's usage text.
 * Non-operators get true and no reply at all.
 */
package me.Demon.DemonPlugin.Command;

import me.Demon.DemonPlugin.DemonAPI;
import me.Demon.DemonPlugin.manage.LangManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LangsCmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!sender.isOp()){
            return true;
        }
        if(args.length==1){
            if(args[0].equalsIgnoreCase("reload")){
                LangManager.loadAllLangs();
                DemonAPI.sendMessage(sender,"语言文件已重载.");
                return true;
            }
        }

        if(args.length==0){
            sender.sendMessage("");
            sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
            sender.sendMessage("§2/langgs reload §f- §2重载语言文件");
            sender.sendMessage("§e------- ======= §6魂式工具 §e======= -------");
            sender.sendMessage("");
            return true;
        }
        return false;
    }
}
