/*
 * Schedules a one-shot task for the next local midnight. The task fires a DailyResetEvent,
 * schedules the following midnight and then updates the daily record time, so the chain renews
 * itself after each run.
 */
package me.Demon.DemonPlugin.task;

import java.time.Duration;
import java.time.LocalDateTime;

import me.Demon.DemonPlugin.DemonAPI;
import me.Demon.DemonPlugin.Event.DailyResetEvent;
import me.Demon.DemonPlugin.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class DailyRunnable{
    public static long getTicksUntilNextMidnight() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime nextMidnight = now.toLocalDate().plusDays(1).atStartOfDay();
        Duration duration = Duration.between(now, nextMidnight);
        // A part second left counts as a whole one, so the task never fires before midnight; at
        // 20 ticks per second, 1 h 30 min left gives 5400 s, i.e. 108000 ticks.
        long delaySeconds = duration.getSeconds() + (duration.getNano() > 0 ? 1 : 0);
        return delaySeconds * 20; // 将秒转换为 tick
    }

    /**
     * Each call starts its own chain, so calling this twice fires the event twice at each
     * midnight.
     */
    public static void scheduleNextMidnightRefresh() {
        long initialDelay = getTicksUntilNextMidnight();
        runnableStartMessage(initialDelay);
        new BukkitRunnable() {
            @Override
            public void run() {
                // Listeners run before the next run is scheduled and before the record time
                // changes.
                Bukkit.getPluginManager().callEvent(new DailyResetEvent());
                // 下一次午夜的倒计时
                scheduleNextMidnightRefresh();
                // 更新时间戳
                Config.updateDailyRecordTime();
            }
        }.runTaskLater(DemonAPI.inst(), initialDelay);
    }

    private static void runnableStartMessage(long initialDelay){
        // Shows whole minutes and leftover seconds with no hours, so 108000 ticks gives 5400 s,
        // shown as 90 minutes 0 seconds.
        long dSecond = initialDelay / 20;
        long dMinute = dSecond / 60;
        long rSecond = dSecond % 60;
        Bukkit.getConsoleSender().sendMessage("§6[计时器 - 每日] §f下次启动时间: §b" + dMinute + "分" + rSecond + "秒后");
    }
}
