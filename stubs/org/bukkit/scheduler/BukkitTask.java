// Stand-in for the Bukkit 1.12.2 API (not served here): a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
}
