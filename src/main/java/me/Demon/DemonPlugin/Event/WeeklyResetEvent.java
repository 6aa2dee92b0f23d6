/*
 * Signals a weekly refresh; it carries no data, so listeners only learn that the week's reset is
 * due.
 */
package me.Demon.DemonPlugin.Event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 每周刷新时触发
 */
public class WeeklyResetEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
