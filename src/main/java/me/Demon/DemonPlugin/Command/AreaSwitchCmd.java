/*
 * Lets an operator toggle the plugin's area setting in Config between DEFAULT and TaiWan, replying
 * with a message for the newly chosen setting.
 */
package me.Demon.DemonPlugin.Command;

import me.Demon.DemonPlugin.DemonAPI;
import me.Demon.DemonPlugin.Util.AreaType;
import me.Demon.DemonPlugin.config.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AreaSwitchCmd implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-operators get no reply at all; returning true keeps Bukkit from printing the usage
        // text.
        if (!sender.isOp()) {
            return true;
        }
        if (args.length == 0) {
            AreaType areaType = Config.areaType;
            // Any value other than DEFAULT switches back to DEFAULT, so repeated calls alternate
            // between the two settings.
            if (areaType.equals(AreaType.DEFAULT)) {
                Config.setAreaType(AreaType.TaiWan);
                DemonAPI.sendMessage(sender, "已切換地區配置: 臺灣");
            } else {
                Config.setAreaType(AreaType.DEFAULT);
                DemonAPI.sendMessage(sender, "已切换地区配置: 简体");
            }
        }
        // The command takes no arguments; with any, Bukkit prints the usage text.
        return args.length == 0;
    }
}
