/*
 * Shows operators the recorded daily and weekly reset times and how long until each next reset.
 * DailyRunnable and WeeklyRunnable supply the delays in ticks. sendStartMessage turns each delay
 * into minutes and seconds and picks Config.dailyRecordTime or Config.weeklyRecordTime by the
 * label it is passed. Only the no-argument form is handled; anything else returns false.
 */
package me.Demon.DemonPlugin.Command;

import me.Demon.DemonPlugin.config.Config;
import me.Demon.DemonPlugin.task.DailyRunnable;
import me.Demon.DemonPlugin.task.WeeklyRunnable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ResetTimeCmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.isOp()) {
            return true;
        }
        if (args.length == 0) {
            sender.sendMessage("");
            sender.sendMessage("");
            sender.sendMessage("");
            sender.sendMessage("");
            sendStartMessage(sender, "每日", DailyRunnable.getTicksUntilNextMidnight());
            sendStartMessage(sender, "每周", WeeklyRunnable.getTicksUntilNextMondayMidnight());
            sender.sendMessage("");
            return true;
        }

        return false;
    }

    private static void sendStartMessage(CommandSender sender, String type, long delay) {
        // Ticks run at 20 per second, so 73250 ticks give 3662 seconds, shown as 61 minutes 2
        // seconds; hours are not split out and leftover ticks under a second are dropped.
        long seconds = delay / 20;
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        // Any label other than the daily one falls through to the weekly record time.
        if (type.equalsIgnoreCase("每日")) {
            sender.sendMessage("§f[§c" + type + "§f] §a记录: §e" + Config.dailyRecordTime + "  §a下次刷新: §b" + minutes + "分" + remainingSeconds + "秒后");
        } else {
            sender.sendMessage("§f[§c" + type + "§f] §a记录: §e" + Config.weeklyRecordTime + "  §a下次刷新: §b" + minutes + "分" + remainingSeconds + "秒后");
        }
    }
}
