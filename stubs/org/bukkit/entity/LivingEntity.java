// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;

public interface LivingEntity extends Entity {
    String getName();

    double getHealth();

    double getMaxHealth();

    /** The first block along the sight line whose type is not in transparent, else the last one looked at. */
    Block getTargetBlock(Set<Material> transparent, int maxDistance);
}
