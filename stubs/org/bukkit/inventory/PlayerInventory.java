// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);
}
