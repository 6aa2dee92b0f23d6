// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    /** A copy of where the entity stands. */
    Location getLocation();

    World getWorld();

    EntityType getType();

    UUID getUniqueId();
}
