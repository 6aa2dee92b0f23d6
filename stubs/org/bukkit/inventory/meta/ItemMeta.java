// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    boolean hasLore();

    List<String> getLore();

    void setLore(List<String> lore);

    void addItemFlags(ItemFlag... flags);

    void removeItemFlags(ItemFlag... flags);

    Set<ItemFlag> getItemFlags();

    void setUnbreakable(boolean unbreakable);

    Spigot spigot();

    ItemMeta clone();

    abstract class Spigot {
        public abstract boolean isUnbreakable();
    }
}
