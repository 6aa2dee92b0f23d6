// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT, MIDDLE
}
