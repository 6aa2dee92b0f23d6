/*
 * Builds a paged chest menu of the sounds in DemonAPI.SoundList and reacts to clicks in it.
 * OpenGui fills up to 45 note-block icons per page and adds a glass row and two arrow buttons
 * whose stack size stores the current page. The click listener finds the menu by its title and
 * cancels every click in it. It reads the page back from the arrow in slot 45, then turns the page
 * or plays or offers the sound named on the clicked icon. No per-player state is kept between
 * clicks.
 */
package me.Demon.DemonPlugin.Listener;

import java.util.ArrayList;
import java.util.List;

import me.Demon.DemonPlugin.DemonAPI;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SoundGui implements Listener {
    /**
     * onclick recognises the menu only by this title, compared ignoring case, so any other
     * inventory opened with the same title gets the same handling.
     */
    public static String invTitle = "魂式前置 - 音效管理";

    public static void OpenGui(Player p, int page) {
        // A null holder and 54 slots give six rows: slots 0 to 44 for sounds and the bottom row
        // for navigation.
        Inventory inv = Bukkit.createInventory(null, 54, invTitle);
        for (int i = 46; i < 53; i++) {
            inv.setItem(i, DemonAPI.glass(15, "§7[[§a▧§c▧§a▧§7]]"));
        }
        // onclick reads the page from slot 45; slot 53 carries the same count only as a visible
        // page number.
        inv.setItem(45, pageButton("§a上一页",page));
        inv.setItem(53, pageButton("§a下一页",page));

        // An empty list still opens the menu, with only the navigation row filled.
        if (DemonAPI.SoundList.size() >= 1) {
            List<String> soundList = DemonAPI.SoundList;
            int shown = 0;
            // Pages 1 to 3 use fixed ranges 0-44, 45-89 and 90-134, the same ranges the general
            // branch computes as 45*(page-1) up to 45*page; page 5, for example, gives 180 to 224.
            if (page == 1) {
                for (int i = 0; i < 45; i++) {
                    // The loop stops at the end of the list or at the first null entry, so a null
                    // hides every later sound on that page.
                    if (i >= soundList.size() || soundList.get(i) == null) {
                        break;
                    }
                    if (shown >= 45) {
                        break;
                    }
                    shown++;
                    String key = soundList.get(i);
                    // The navigation slots are already filled, so addItem places icons into slots
                    // 0 to 44 in list order.
                    inv.addItem(itemShow(key));
                }
            } else if (page == 2) {
                for (int i = 45; i < 90; i++) {
                    if (i >= soundList.size() || soundList.get(i) == null) {
                        break;
                    }
                    if (shown >= 45) {
                        break;
                    }
                    shown++;
                    String key = soundList.get(i);
                    inv.addItem(itemShow(key));
                }
            } else if (page == 3) {
                for (int i = 90; i < 135; i++) {
                    if (i >= soundList.size() || soundList.get(i) == null) {
                        break;
                    }
                    if (shown >= 45) {
                        break;
                    }
                    shown++;
                    String key = soundList.get(i);
                    inv.addItem(itemShow(key));
                }
            } else {
                for (int i = 45 * (page - 1); i < 45 * page; i++) {
                    if (i >= soundList.size() || soundList.get(i) == null) {
                        break;
                    }
                    if (shown >= 45) {
                        break;
                    }
                    shown++;
                    String key = soundList.get(i);
                    inv.addItem(itemShow(key));
                }
            }
        }

        p.openInventory(inv);
    }

    @EventHandler
    public void onclick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (e.getView().getTitle().equalsIgnoreCase(invTitle)) {
            // Cancelling before any branch stops players from taking or moving icons, glass or
            // arrows, including items in their own inventory while this menu is open.
            e.setCancelled(true);

            // The page number is the stack size that OpenGui gave the slot 45 arrow.
            final int page = e.getInventory().getItem(45).getAmount();
            if (e.getRawSlot() == 45) {
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1.0F, 2.0F);
                // Going back is allowed from pages 2 to 33, every page the forward arrow opens. On
                // page 1 the player is told it is the first page.
                if (page >= 2 && page <= 33) {
                    OpenGui(p, page - 1);
                } else {
                    DemonAPI.sendMessage(p, "已经是第一页了!");
                }
            }
            if (e.getRawSlot() == 53) {
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1.0F, 2.0F);
                // Pages 1 to 32 can move forward, so 33 is the highest page reachable, and it
                // shows list entries 1440 to 1484.
                if (page >= 1 && page <= 32) {
                    OpenGui(p, page + 1);
                } else {
                    DemonAPI.sendMessage(p, "已经是最后一页了!");
                }
            }

            final int rawSlot = e.getRawSlot();
            // Raw slots 0 to 44 are the sound area of the menu; clicks on the glass row or in the
            // player's own inventory skip this block.
            if (rawSlot >= 0 && rawSlot < 45) {
                final ItemStack item = e.getCurrentItem();
                if (item == null || item.getType() == Material.AIR) {
                    return;
                }
                final ItemMeta meta = item.getItemMeta();
                // The sound name comes back from the icon's display name, which itemShow set to
                // the list entry; Sound.valueOf needs it to match an enum constant exactly.
                final String key = meta.getDisplayName();
                final Sound sound = Sound.valueOf(key);

                // Left click plays at volume 1 and pitch 1, and right click at volume 1.6 and
                // pitch 1.8, as the icon lore says. Middle click sends the name to chat.
                if (e.getClick() == ClickType.LEFT) {
                    p.playSound(p.getLocation(), sound, 1, 1);
                }
                if (e.getClick() == ClickType.RIGHT) {
                    p.playSound(p.getLocation(), sound, 1.6F, 1.8F);
                }
                if (e.getClick() == ClickType.MIDDLE) {
                    SendClickMessage(p,"§e音效获取: §f§l" + key,key);
                }
            }
        }
    }

    /**
     * Sends a chat line that, when clicked, pre-fills the player's chat input with a Java
     * playSound statement for the key at the right-click volume and pitch; hovering shows a
     * prompt.
     */
    public static void SendClickMessage(Player player,String message,String key){
        TextComponent Click = new TextComponent(message);
        Click.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§e点击获取").create()));
        Click.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "p.playSound(p.getLocation(),Sound." + key + ",1.6F,1.8F);"));
        player.spigot().sendMessage(Click);
    }

    /**
     * The display name is the raw sound name with no colour codes, because onclick passes it
     * straight to Sound.valueOf.
     */
    public static ItemStack itemShow(String sound) {
        ItemStack item = new ItemStack(Material.NOTE_BLOCK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(sound);
        List<String> lore = new ArrayList<>();
        lore.add("§a§l★ §6左键 §7[v1=1.0  v2=1.0]");
        lore.add("§a§l★ §6右键 §7[v1=1.6  v2=1.8]");

        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * The amount becomes the stack size, which is how the page number travels with the button.
     */
    public static ItemStack pageButton(String name,int amount) {
        ItemStack item = new ItemStack(Material.ARROW);
        item.setAmount(amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        List<String> lore = new ArrayList<>();
        lore.add("§a§l★ §7点击翻页 §a§l★");
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
