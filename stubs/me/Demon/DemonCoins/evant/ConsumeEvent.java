// Stand-in for the coin plugin's event (DemonCoins, not served here): a player's coins to be consumed.
package me.Demon.DemonCoins.evant;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ConsumeEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final String playerName;
    private final int coins;

    public ConsumeEvent(String playerName, int coins) {
        this.playerName = playerName;
        this.coins = coins;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getCoins() {
        return coins;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
