// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.inventory;

public interface InventoryHolder {
}
