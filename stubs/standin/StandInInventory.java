// Stand-in server part (not Bukkit API): a chest inventory, or a player's with slot 0 as the main hand.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    final String title;
    private final ItemStack[] slots;

    public StandInInventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    /**
     * Unlike Bukkit, which merges items into matching partial stacks and rejects null items, each
     * item here, null included, takes a whole empty slot.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = 0;
            while (free < slots.length && slots[free] != null) {
                free++;
            }
            if (free < slots.length) {
                slots[free] = items[i];
            } else {
                left.put(i, items[i]);
            }
        }
        return left;
    }

    @Override
    public ItemStack getItemInMainHand() {
        return slots[0];
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        slots[0] = item;
    }

    /** The title, then a line for each slot that holds an item. */
    void print(String prefix) {
        System.out.println(prefix + "inventory: " + title);
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                String name = slots[i].getItemMeta() == null ? null : slots[i].getItemMeta().getDisplayName();
                System.out.println(prefix + "  " + i + ": " + slots[i].getType() + " x" + slots[i].getAmount() + " " + name);
            }
        }
    }
}
