/*
 * Immutable pair of a player name and a point amount, passed to listeners through Bukkit's event
 * system; it changes no balance itself.
 */
package me.Demon.DemonPlugin.Event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 消耗玩家点数时触发, 扣除由监听者完成
 */
public class ConsumePointsEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final String playerName;
    private final int points;

    public ConsumePointsEvent(String playerName, int points) {
        this.playerName = playerName;
        this.points = points;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getPoints() {
        return points;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks this static method up when registering listeners.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
