/*
 * Checks what the plugin does at start and on its daily and weekly timers: the record times in
 * config.yml, the first-tick catch-up events and the midnight scheduling. Record times live in
 * static Config fields shared with the other tests, so the tests that set the daily record by hand
 * put today's date back afterwards.
 */
package me.Demon.DemonPlugin;

import static me.Demon.DemonPlugin.TestServer.count;
import static me.Demon.DemonPlugin.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;

import me.Demon.DemonPlugin.Event.DailyResetEvent;
import me.Demon.DemonPlugin.Event.WeeklyResetEvent;
import me.Demon.DemonPlugin.config.Config;
import me.Demon.DemonPlugin.task.DailyRunnable;
import me.Demon.DemonPlugin.task.WeeklyRunnable;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartAndTimersTest {
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Weekly refreshes are due only on Mondays, so the weekly expectations depend on the day the
     * tests run.
     */
    private static final boolean MONDAY = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY;
    private static final File CONFIG = new File("plugins/DemonAPI/config.yml");

    @Test
    void startLoadsConfigSchedulesTimersAndCatchesUpOnFirstTick() {
        TestServer.get();
        // The written config.yml holds no record and start reports 2025-01-01, so that is the
        // record used when none is stored; being in the past, it makes the daily catch-up fire.
        assertTrue(TestServer.startOutput.contains("§6[妖魂前置] §f每日刷新记录: §b2025-01-01"));
        assertTrue(TestServer.startOutput.contains("§6[计时器 - 每日] §f下次启动时间: "));
        assertTrue(TestServer.startOutput.contains("§6[计时器 - 每周] §f下次启动时间: "));
        assertTrue(TestServer.startEvents.stream().anyMatch(e -> e instanceof DailyResetEvent));
        assertEquals(MONDAY, TestServer.startEvents.stream().anyMatch(e -> e instanceof WeeklyResetEvent));
        assertTrue(CONFIG.isFile());
    }

    @Test
    void dailyTaskFiresEventAndUpdatesRecord() {
        TestServer.get();
        Config.dailyRecordTime = "2025-01-01";
        long before = count(DailyResetEvent.class);
        // 1728000 ticks at 20 per second is 86400 s, a full day, so the next midnight is always
        // passed.
        TestServer.capture(() -> TestServer.server.tick(1728000));
        assertTrue(count(DailyResetEvent.class) > before);
        assertEquals(TODAY, Config.dailyRecordTime);
        // The new record is saved to config.yml as well as kept in Config.
        assertEquals(TODAY, YamlConfiguration.loadConfiguration(CONFIG).getString("DailyRecordTime"));
        assertFalse(Config.shouldRefreshToday());
    }

    @Test
    void weeklyTaskFiresEventAndUpdatesRecord() {
        TestServer.get();
        Config.weeklyRecordTime = "2025-01-01";
        long before = count(WeeklyResetEvent.class);
        // Seven days of ticks always reaches the next Monday midnight.
        TestServer.capture(() -> TestServer.server.tick(7 * 1728000));
        assertTrue(count(WeeklyResetEvent.class) > before);
        assertEquals(TODAY, Config.weeklyRecordTime);
        assertEquals(TODAY, YamlConfiguration.loadConfiguration(CONFIG).getString("WeeklyRecordTime"));
    }

    @Test
    void timersAreNotDueBeforeMidnight() {
        long daily = DailyRunnable.getTicksUntilNextMidnight();
        long weekly = WeeklyRunnable.getTicksUntilNextMondayMidnight();
        LocalDateTime now = LocalDateTime.now();
        LocalDate monday = now.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // A tick is 50 ms, so the scheduled ticks must cover at least the time until midnight;
        // TemporalAdjusters.next gives the following Monday even on a Monday, seven days ahead.
        assertTrue(daily * 50 >= Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis());
        assertTrue(weekly * 50 >= Duration.between(now, monday.atStartOfDay()).toMillis());
    }

    @Test
    void refreshIsDueOnANewDayAndWeeklyOnlyOnMonday() {
        TestServer.get();
        Config.dailyRecordTime = TODAY;
        assertFalse(Config.shouldRefreshToday());
        Config.dailyRecordTime = "2025-01-01";
        assertTrue(Config.shouldRefreshToday());
        Config.weeklyRecordTime = "2025-01-01";
        assertEquals(MONDAY, Config.shouldRefreshWeeklyRecordTime());
        Config.weeklyRecordTime = TODAY;
        assertFalse(Config.shouldRefreshWeeklyRecordTime());
        // Restores today's daily record for the tests that follow.
        Config.updateDailyRecordTime();
    }

    @Test
    void resettimeShowsBothRecords() {
        TestServer.get();
        Config.dailyRecordTime = "2026-01-05";
        Config.weeklyRecordTime = "2024-06-03";
        String out = run("resettime");
        assertTrue(out.contains("§f[§c每日§f] §a记录: §e2026-01-05  §a下次刷新: "));
        assertTrue(out.contains("§f[§c每周§f] §a记录: §e2024-06-03  §a下次刷新: "));
        Config.updateDailyRecordTime();
    }

    @Test
    void areaswitchTogglesTheAreaInConfig() {
        // Each run flips AreaType between DEFAULT and TaiWan and saves it; the test assumes
        // DEFAULT at the start.
        assertTrue(run("areaswitch").contains("已切換地區配置: 臺灣"));
        assertEquals("TaiWan", YamlConfiguration.loadConfiguration(CONFIG).getString("AreaType"));
        assertTrue(run("areaswitch").contains("已切换地区配置: 简体"));
        assertEquals("DEFAULT", YamlConfiguration.loadConfiguration(CONFIG).getString("AreaType"));
    }
}
