// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.potion;

public final class PotionData {
    private final PotionType type;

    public PotionData(PotionType type) {
        this.type = type;
    }

    public PotionType getType() {
        return type;
    }
}
