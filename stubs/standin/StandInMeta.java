// Stand-in server part (not Bukkit API): the item meta behind ItemStack.getItemMeta, a PotionMeta for potions.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class StandInMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;

    /**
     * Only the three potion materials get a meta class of their own here, whereas Bukkit's item
     * factory also gives other kinds, such as books, skulls and leather armour, their own meta
     * types.
     */
    public static ItemMeta forType(Material type) {
        boolean potion = type == Material.POTION || type == Material.SPLASH_POTION || type == Material.LINGERING_POTION;
        return potion ? new Potion() : new StandInMeta();
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null;
    }

    /** A copy of the lore, or null. */
    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public void removeItemFlags(ItemFlag... itemFlags) {
        flags.removeAll(Arrays.asList(itemFlags));
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(flags);
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public boolean isUnbreakable() {
                return unbreakable;
            }
        };
    }

    @Override
    public StandInMeta clone() {
        try {
            StandInMeta copy = (StandInMeta) super.clone();
            copy.setLore(lore);
            copy.flags = getItemFlags();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The meta of a potion, splash potion or lingering potion. */
    public static class Potion extends StandInMeta implements PotionMeta {
        private PotionData base = new PotionData(PotionType.UNCRAFTABLE);

        @Override
        public PotionData getBasePotionData() {
            return base;
        }

        /**
         * A null argument is simply stored here, while Bukkit's potion meta rejects null with an
         * exception.
         */
        @Override
        public void setBasePotionData(PotionData data) {
            base = data;
        }
    }
}
