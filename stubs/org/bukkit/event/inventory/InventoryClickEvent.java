// Stand-in for the Bukkit 1.12.2 API (not served here): a click on a raw slot of an open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final InventoryView view;
    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryView getView() {
        return view;
    }

    /** The top inventory of the view. */
    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /** The item in the clicked slot of the top inventory; null outside it. */
    public ItemStack getCurrentItem() {
        Inventory top = view.getTopInventory();
        return rawSlot >= 0 && rawSlot < top.getSize() ? top.getItem(rawSlot) : null;
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
