// Stand-in for the Bukkit 1.12.2 API (not served here): part of the 1.12 base potion types.
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE, WATER, AWKWARD, SPEED, STRENGTH, INSTANT_HEAL
}
