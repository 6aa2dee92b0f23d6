// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.block;

public interface Sign extends BlockState {
    void setLine(int index, String line);
}
