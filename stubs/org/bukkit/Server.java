// Stand-in for the Bukkit 1.12.2 API (not served here): what the stand-in server provides.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
