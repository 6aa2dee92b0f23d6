// Stand-in for the Bukkit 1.12.2 API (not served here): a few 1.12 materials with their durability.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, DIAMOND, DIAMOND_SWORD(1561), NOTE_BLOCK, ARROW, STAINED_GLASS_PANE,
    SIGN_POST, WALL_SIGN, POTION, SPLASH_POTION, LINGERING_POTION;

    private final short maxDurability;

    Material() {
        this(0);
    }

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    /** The material of exactly that name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
