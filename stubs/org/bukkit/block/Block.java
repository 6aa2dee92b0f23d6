// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();

    /** A snapshot of the block; for a sign block, a Sign. */
    BlockState getState();
}
