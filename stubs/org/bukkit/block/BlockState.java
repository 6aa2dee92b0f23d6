// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.block;

public interface BlockState {
    /** Writes this snapshot back to the world. */
    boolean update();
}
