/*
 * Uses the same self-renewing pattern as the daily task, aimed at the start of the next Monday in
 * local time. It fires a WeeklyResetEvent, schedules the next Monday and then updates the weekly
 * record time.
 */
package me.Demon.DemonPlugin.task;

import java.time.Duration;
import java.time.LocalDateTime;

import me.Demon.DemonPlugin.DemonAPI;
import me.Demon.DemonPlugin.Event.WeeklyResetEvent;
import me.Demon.DemonPlugin.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class WeeklyRunnable {
    public static long getTicksUntilNextMondayMidnight() {
        LocalDateTime now = LocalDateTime.now();
        int currentDay = now.getDayOfWeek().getValue();
        // getValue runs from 1 for Monday to 7 for Sunday, so Sunday gives 1 day and Monday gives
        // 7, and a run right at Monday midnight aims a full week ahead.
        int daysUntilNextMonday = 8 - currentDay; // 计算到下一个星期一的天数
        LocalDateTime nextMondayMidnight = now.toLocalDate().plusDays(daysUntilNextMonday).atStartOfDay();
        Duration duration = Duration.between(now, nextMondayMidnight);
        // A part second left counts as a whole one, so the task never fires on Sunday; one full
        // day left is 86400 s, i.e. 1728000 ticks at 20 per second.
        long delaySeconds = duration.getSeconds() + (duration.getNano() > 0 ? 1 : 0);
        return delaySeconds * 20; // 将秒转换为 tick
    }

    /**
     * As with the daily task, each call adds a separate chain.
     */
    public static void scheduleNextMidnightRefresh() {
        long initialDelay = getTicksUntilNextMondayMidnight();
        runnableStartMessage(initialDelay);
        new BukkitRunnable() {
            @Override
            public void run() {
                Bukkit.getPluginManager().callEvent(new WeeklyResetEvent());
                scheduleNextMidnightRefresh(); // 安排下一次周一的刷新
                // 更新时间戳
                Config.updateWeeklyRecordTime();
            }
        }.runTaskLater(DemonAPI.inst(), initialDelay);
    }
    private static void runnableStartMessage(long initialDelay){
        long dSecond = initialDelay / 20;
        // Minutes are not folded into hours or days, so a full week shows as 10080 minutes.
        long dMinute = dSecond / 60;
        long rSecond = dSecond % 60;
        Bukkit.getConsoleSender().sendMessage("§6[计时器 - 每周] §f下次启动时间: §b" + dMinute + "分" + rSecond + "秒后");
    }
}
