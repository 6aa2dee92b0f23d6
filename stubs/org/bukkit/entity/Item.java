// Stand-in for the Bukkit 1.12.2 API (not served here): a dropped item.
package org.bukkit.entity;

public interface Item extends Entity {
}
