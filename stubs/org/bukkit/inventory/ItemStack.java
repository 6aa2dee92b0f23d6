// Stand-in for the Bukkit 1.12.2 API (not served here): type, amount, damage, meta, enchantments and NBT tags.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInMeta;

/**
 * Unlike Bukkit's ItemStack, this stub overrides neither equals nor hashCode, so two stacks with
 * the same contents are equal only when they are the same object.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    /** The item's NBT tags, where the stand-in NBTItem keeps them. */
    private Map<String, Object> tags = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A copy of the meta; null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? StandInMeta.forType(type) : meta.clone();
    }

    /**
     * Any meta is accepted and true is always returned, whereas Bukkit returns false for meta that
     * does not fit the item's material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new LinkedHashMap<>(enchantments);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        if (enchantment == null) {
            throw new IllegalArgumentException("Enchantment cannot be null");
        }
        enchantments.put(enchantment, level);
    }

    /** Returns the level removed, 0 when the item did not have it. */
    public int removeEnchantment(Enchantment enchantment) {
        if (enchantment == null) {
            throw new IllegalArgumentException("Enchantment cannot be null");
        }
        Integer level = enchantments.remove(enchantment);
        return level == null ? 0 : level;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            copy.enchantments = new LinkedHashMap<>(enchantments);
            copy.tags = new LinkedHashMap<>(tags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
