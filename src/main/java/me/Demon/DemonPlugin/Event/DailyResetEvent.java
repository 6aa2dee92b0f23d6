/*
 * Signals a daily refresh; it carries no data, so listeners only learn that the day's reset is
 * due.
 */
package me.Demon.DemonPlugin.Event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 每日刷新时触发
 */
public class DailyResetEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
