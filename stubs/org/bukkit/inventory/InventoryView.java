// Stand-in for the Bukkit 1.12.2 API (not served here): an inventory as a player sees it open.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final Inventory top;
    private final HumanEntity player;
    private final String title;

    public InventoryView(Inventory top, HumanEntity player, String title) {
        this.top = top;
        this.player = player;
        this.title = title;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public String getTitle() {
        return title;
    }
}
