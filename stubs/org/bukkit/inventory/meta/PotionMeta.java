// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;

public interface PotionMeta extends ItemMeta {
    PotionData getBasePotionData();

    void setBasePotionData(PotionData data);
}
