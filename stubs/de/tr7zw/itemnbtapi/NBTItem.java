// Stand-in for item-nbt-api's NBTItem (not served here): edits the tags of a copy of the item.
package de.tr7zw.itemnbtapi;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class NBTItem {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        this.item = item.clone();
    }

    public Boolean hasKey(String key) {
        return item.getTags().containsKey(key);
    }

    /** The string tag under the key; "" when it is missing or not a string. */
    public String getString(String key) {
        Object value = item.getTags().get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        item.getTags().put(key, value);
    }

    public void setInteger(String key, Integer value) {
        item.getTags().put(key, value);
    }

    public Set<String> getKeys() {
        return new LinkedHashSet<>(item.getTags().keySet());
    }

    /** The edited copy. */
    public ItemStack getItem() {
        return item;
    }
}
