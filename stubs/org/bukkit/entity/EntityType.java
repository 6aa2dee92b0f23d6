// Stand-in for the Bukkit 1.12.2 API (not served here): a few entity types, living and not.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(true), ZOMBIE(true), COW(true), PIG(true), DROPPED_ITEM(false), ARROW(false), MINECART(false);

    private final boolean living;

    EntityType(boolean living) {
        this.living = living;
    }

    public boolean isAlive() {
        return living;
    }
}
