// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);
}
