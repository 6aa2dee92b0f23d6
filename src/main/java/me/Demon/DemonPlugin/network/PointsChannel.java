/*
 * Passes a player name and a point count to listeners through a ConsumePointsEvent that is fired
 * synchronously; nothing is returned.
 */
package me.Demon.DemonPlugin.network;

import me.Demon.DemonPlugin.Event.ConsumePointsEvent;

import org.bukkit.Bukkit;

public class PointsChannel {
    public static void consume(String playerName, int points) {
        ConsumePointsEvent event = new ConsumePointsEvent(playerName, points);
        Bukkit.getPluginManager().callEvent(event);
    }
}
