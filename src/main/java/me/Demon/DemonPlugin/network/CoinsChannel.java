/*
 * Passes a player name and a coin count to listeners through a ConsumeEvent that is fired
 * synchronously.
 */
package me.Demon.DemonPlugin.network;

import me.Demon.DemonCoins.evant.ConsumeEvent;

import org.bukkit.Bukkit;

public class CoinsChannel {
    public static void consume(String playerName, int coins) {
        ConsumeEvent event = new ConsumeEvent(playerName, coins);
        Bukkit.getPluginManager().callEvent(event);
    }
}
