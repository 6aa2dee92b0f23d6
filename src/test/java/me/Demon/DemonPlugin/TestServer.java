/*
 * Test harness that boots the plugin once, runs console lines as the player Steve, captures what
 * they print and records the plugin's events. get() is synchronized and boots only while server is
 * null, so a failed boot is tried again on the next call. events is one static list for the whole
 * run and is never cleared, so tests look at its last entries or compare counts before and after,
 * never at its size.
 */
package me.Demon.DemonPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import me.Demon.DemonCoins.evant.ConsumeEvent;
import me.Demon.DemonPlugin.Event.ConsumePointsEvent;
import me.Demon.DemonPlugin.Event.DailyResetEvent;
import me.Demon.DemonPlugin.Event.WeeklyResetEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import standin.StandInServer;

/**
 * Boots the plugin once per test run in the stand-in server, in target/test-server, with an
 * ItemName.yml, a language file and a config.yml written first, and a listener of another plugin
 * that records the plugin's events.
 */
final class TestServer {
    static StandInServer server;
    static String startOutput;
    /**
     * Copy of the events taken right after the first tick, so later events do not change what
     * start produced.
     */
    static List<Event> startEvents;
    static final List<Event> events = new ArrayList<>();

    /**
     * Registered under server.plugin; each handler appends its event to events.
     */
    public static class Recorder implements Listener {
        @EventHandler
        public void daily(DailyResetEvent e) {
            events.add(e);
        }

        @EventHandler
        public void weekly(WeeklyResetEvent e) {
            events.add(e);
        }

        @EventHandler
        public void coins(ConsumeEvent e) {
            events.add(e);
        }

        @EventHandler
        public void points(ConsumePointsEvent e) {
            events.add(e);
        }
    }

    static synchronized StandInServer get() {
        if (server == null) {
            try {
                if (new File("plugins").exists()) {
                    try (Stream<Path> paths = Files.walk(new File("plugins").toPath())) {
                        // Reverse order deletes children before their folders, so each directory
                        // is empty when deleted and no file from an earlier run reaches this boot.
                        paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                    }
                }
                // The files are written before boot because onEnable reads the config, item names
                // and languages while starting.
                write("plugins/DemonAPI/config.yml", "Prefix: '&e[测]'\n");
                write("plugins/DemonAPI/ItemName.yml", "STONE/1: 花岗岩\nDIAMOND_SWORD/0: 钻石剑\n"
                        + "POTION:\n  SPEED: 迅捷药水\nSPLASH_POTION:\n  SPEED: 喷溅型迅捷药水\n"
                        + "LINGERING_POTION:\n  SPEED: 滞留型迅捷药水\nPOTION_EFFECT:\n  SPEED: 速度\n");
                write("plugins/AuLangs/Shop.yml", "messages:\n  buy: '&a%player% 购买了 %item%'\n");
                startOutput = capture(() -> {
                    try {
                        server = StandInServer.boot();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    // Registered before the first tick so the catch-up events fired on that tick
                    // are recorded.
                    Bukkit.getPluginManager().registerEvents(new Recorder(), server.plugin);
                    server.tick(1);
                });
                startEvents = new ArrayList<>(events);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    static void write(String path, String text) throws IOException {
        File file = new File(path);
        // Creates any missing folders; path must have a parent folder, or getParentFile returns
        // null.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** What the console shows for one console line. */
    static String run(String line) {
        get();
        return capture(() -> server.handle(line));
    }

    static String capture(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Autoflush with UTF-8 so Chinese text and every println reach the buffer.
            System.setOut(new PrintStream(out, true, "UTF-8"));
            action.run();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } finally {
            // System.out is put back even when the action throws.
            System.setOut(console);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static long count(Class<? extends Event> type) {
        return events.stream().filter(type::isInstance).count();
    }
}
