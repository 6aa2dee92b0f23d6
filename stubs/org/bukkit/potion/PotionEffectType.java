// Stand-in for the Bukkit 1.12.2 API (not served here): a few 1.12 potion effects by name.
package org.bukkit.potion;

public final class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
