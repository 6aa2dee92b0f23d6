// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task once, that many ticks from now. */
    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
