/*
 * Handles an operator-only item editing command that works on the item in the player's main hand.
 * It can rename the item, add, replace or remove lore lines, add or remove enchantments by numeric
 * id, switch unbreakable on or off, and add or remove the six hide flags. Each editing branch
 * follows the same order: check the argument count, check the held item with DemonAPI.itemIsNull,
 * read its ItemMeta, change it, write the meta back to the stack, then put the stack back in the
 * hand. Helper methods print the general help, a paged enchantment table and messages with '&'
 * colour codes translated.
 */
package me.Demon.DemonPlugin.Command;

import java.util.ArrayList;
import java.util.List;

import me.Demon.DemonPlugin.DemonAPI;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemEditCMD implements CommandExecutor {

    /**
     * Dispatches on args[0] ignoring case. It returns true for most handled cases. It returns
     * false for non-player or non-op senders, for unmatched subcommands and for several usage or
     * error paths, and Bukkit then shows the command's configured usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A console sender or a non-op player gets no message here and falls through to the final
        // return false.
        if ((sender instanceof Player)) {
            if (sender.isOp()) {
                Player p = (Player) sender;
                // The click sound plays before any argument checks, so even the bare help request
                // and every error path make the sound.
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 2);

                if (args.length == 0) {
                    help_msg(p);
                    return true;
                }

                if (args[0].equalsIgnoreCase("rename")) {
                    ItemStack item = p.getInventory().getItemInMainHand();

                    // Usage is checked before the held item, so a rename with no name shows usage
                    // even when the hand is empty.
                    if (args.length == 1 || args[1] == null || args[1].equalsIgnoreCase("")) {
                        p.sendMessage(" §b/ie rename <名字>");
                        return true;
                    }

                    if (DemonAPI.itemIsNull(item)) {
                        p.sendMessage("§7[§6物品编辑§7] §f主手中没有任何物品.");
                        return true;
                    }

                    // Joins every word after the subcommand with single spaces. For example,
                    // ["rename","&aGood","Sword"] builds "&aGood Sword ", and the substring below
                    // drops the final space. At least one word is present, so the string is never
                    // empty when it is cut.
                    String text = "";
                    for (int i = 1; i < args.length; i++) {
                        text = text + args[i] + " ";
                    }
                    String displayname = text.substring(0, text.length() - 1);

                    ItemMeta meta = item.getItemMeta();
                    // '&' codes become colour codes in the stored name. The confirmation message
                    // echoes the raw text, which sendMessage translates again.
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',displayname));
                    item.setItemMeta(meta);
                    // Writes the edited stack back into the hand, so the change is visible even if
                    // the stack returned earlier was a copy.
                    p.setItemInHand(item);
                    sendMessage(p,"§7[§6物品编辑§7] §f手持物品的名字成功修改为 §a" + displayname);

                } else if (args[0].equalsIgnoreCase("lore")) {
                    ItemStack item = p.getInventory().getItemInMainHand();

                    // A bare lore request prints only the lore sub-help. Any second word other
                    // than add, setline or removeline matches no branch and falls through to
                    // return false.
                    if (args.length == 1) {
                        sendMessage(p, " &a物品在线编辑 v1.0 &7命令帮助");
                        sendMessage(p, " &a/ie lore add <描述>");
                        sendMessage(p, " &a/ie lore setline <行数> <描述>");
                        sendMessage(p, " &a/ie lore removeline <行数>");
                        return true;
                    }

                    if (args[1].equalsIgnoreCase("add")) {
                        if (args.length == 2 || args[2] == null) {
                            p.sendMessage(" §b/ie lore add <描述>");
                            return true;
                        }

                        if (DemonAPI.itemIsNull(item)) {
                            p.sendMessage("§7[§6物品编辑§7] §f主手中没有任何物品.");
                            return true;
                        }

                        // Same joining as rename, but starting at index 2, so "lore add" itself is
                        // never part of the text.
                        String text = "";
                        for (int i = 2; i < args.length; i++) {
                            text = text + args[i] + " ";
                        }
                        String loretext = text.substring(0, text.length() - 1);

                        ItemMeta meta = item.getItemMeta();
                        List<String> lore = new ArrayList<String>();
                        if (meta.hasLore()) {
                            lore = meta.getLore();
                        }
                        lore.add(ChatColor.translateAlternateColorCodes('&',loretext));
                        meta.setLore(lore);
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §f成功为手持物品新增Lore描述 §a" + loretext);

                    } else if (args[1].equalsIgnoreCase("setline")) {
                        if (args.length < 4 || args[2] == null || args[3] == null) {
                            sendMessage(p, " &a/ie lore setline <行数> <描述>");
                            return true;
                        }

                        if (DemonAPI.itemIsNull(item)) {
                            p.sendMessage("§7[§6物品编辑§7] §f主手中没有任何物品.");
                            return true;
                        }

                        // Lore lines are zero-based, so 0 is the first line. A non-numeric index
                        // makes parseInt throw NumberFormatException, and this method does not
                        // catch it.
                        int line = Integer.parseInt(args[2]);
                        List<String> currentLore = p.getItemInHand().getItemMeta().getLore();
                        // An item without lore counts as size 0, which rejects every index. With
                        // three lore lines only 0, 1 and 2 pass the check below.
                        int size = currentLore == null ? 0 : currentLore.size();
                        if (line < 0 || line >= size) {
                            p.sendMessage("§7[§6物品编辑§7] §f没有找到指定的lore行数.");
                            return true;
                        }

                        String text = "";
                        for (int i = 3; i < args.length; i++) {
                            text = text + args[i] + " ";
                        }
                        String loretext = text.substring(0, text.length() - 1);

                        ItemMeta meta = item.getItemMeta();
                        List<String> lore = new ArrayList<String>();
                        if (meta.hasLore()) {
                            lore = meta.getLore();
                        }
                        // Replaces the line in place. The range check above keeps set from going
                        // out of bounds.
                        lore.set(line,ChatColor.translateAlternateColorCodes('&',loretext));
                        meta.setLore(lore);
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §f成功为手持物品新增Lore描述 §a" + loretext);

                    } else if (args[1].equalsIgnoreCase("removeline")) {
                        // The index is parsed and range-checked the same way as in setline.
                        if (args.length == 2 || args[2] == null) {
                            sendMessage(p, " &a/ie lore removeline <行数>");
                            return true;
                        }

                        if (DemonAPI.itemIsNull(item)) {
                            p.sendMessage("§7[§6物品编辑§7] §f主手中没有任何物品.");
                            return true;
                        }

                        int line = Integer.parseInt(args[2]);
                        List<String> currentLore = p.getItemInHand().getItemMeta().getLore();
                        int size = currentLore == null ? 0 : currentLore.size();
                        if (line < 0 || line >= size) {
                            p.sendMessage("§7[§6物品编辑§7] §f没有找到指定的lore行数.");
                            // This path returns false where setline returns true, so Bukkit also
                            // prints the usage text after the message.
                            return false;
                        }
                        ItemMeta meta = item.getItemMeta();
                        List<String> lore = new ArrayList<String>();
                        if (meta.hasLore()) {
                            lore = meta.getLore();
                        }
                        // Removes by position and shifts later lines up. For example, removing 1
                        // from [a, b, c] leaves [a, c].
                        lore.remove(line);
                        meta.setLore(lore);
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §f成功删除手持物品的 第§c" + line + "§f行描述信息.");

                    }
                } else if (args[0].equalsIgnoreCase("ench")) {
                    ItemStack item = p.getInventory().getItemInMainHand();
                    // A bare ench request lists the three ench forms and stops before touching the
                    // item.
                    if (args.length == 1) {
                        sendMessage(p," &d/ie ench <附魔ID> <等级>");
                        sendMessage(p," &d/ie ench remove <附魔ID>");
                        sendMessage(p," &d/ie ench list");
                        return true;
                    }

                    // The list subcommand is handled before the held-item check, so it works with
                    // an empty hand. An optional third word picks the page, and a non-numeric page
                    // throws from parseInt.
                    if (args[1].equalsIgnoreCase("list")) {
                        if (args.length == 2) {
                            ench_list(p, 1);
                            return true;
                        }
                        int page = Integer.parseInt(args[2]);
                        ench_list(p, page);
                        return true;
                    }

                    if (DemonAPI.itemIsNull(item)) {
                        p.sendMessage("§7[§6物品编辑§7] §f主手中没有物品无法修改头颅");
                        return true;
                    }

                    // remove resolves the numeric id through Enchantment.getById. Any exception
                    // raised while resolving or removing sends the list hint and returns false
                    // without writing the item back.
                    if (args[1].equalsIgnoreCase("remove")) {
                        if (args.length == 2) {
                            sendMessage(p, "&d/ie ench remove <附魔ID>");
                            return false;
                        }
                        int id = Integer.parseInt(args[2]);
                        try {
                            item.removeEnchantment(Enchantment.getById(id));
                        } catch (Exception e) {
                            sendMessage(p," &d/ie ench list");
                            return false;
                        }
                        p.setItemInHand(item);
                        p.sendMessage("§7[§6物品编辑§7] §f成功删除手持物品的§6" + id + "§f附魔效果");
                        return true;
                    }
                    // Any other second word is taken as the enchantment id, so "/ie ench 16 10"
                    // means id 16 at level 10. Fewer than three words shows usage.
                    if (args.length < 3) {
                        sendMessage(p,"&d/ie ench <附魔ID> <等级>");
                        return false;
                    }
                    if (args[2] == null) {
                        sendMessage(p,"&d/ie ench <附魔ID> <等级>");
                        return false;
                    }
                    // Both numbers are parsed before the try block, so a non-numeric id or level
                    // throws out of the method instead of reaching the catch below.
                    int id_ench = Integer.parseInt(args[1]);
                    int level = Integer.parseInt(args[2]);

                    try {
                        // addUnsafeEnchantment does not enforce the usual level cap or item-type
                        // limits, so levels above vanilla maximums are accepted.
                        item.addUnsafeEnchantment(Enchantment.getById(id_ench),level);
                    } catch (Exception e) {
                        sendMessage(p," &d/ie ench list");
                        return false;
                    }
                    p.setItemInHand(item);
                    p.sendMessage("§7[§6物品编辑§7] §f成功为手持物品添加附魔效果");

                } else if (args[0].equalsIgnoreCase("unbreak")) {
                    ItemStack item = p.getInventory().getItemInMainHand();
                    // Missing the true/false argument shows usage before the held item is checked.
                    if (args.length < 2 || args[1] == null) {
                        sendMessage(p,"&9/ie unbreak <true/false>");
                        return true;
                    }
                    if (DemonAPI.itemIsNull(item)) {
                        p.sendMessage("§7[§6物品编辑§7] §f主手中没有任何物品.");
                        return true;
                    }
                    if (args[1].equalsIgnoreCase("true")) {
                        ItemMeta meta = item.getItemMeta();
                        // The current state is read through meta.spigot().isUnbreakable() but set
                        // through meta.setUnbreakable. When the item already has the requested
                        // state, the method returns early and leaves durability untouched.
                        if (meta.spigot().isUnbreakable()) {
                            sendMessage(p,"§7[§6物品编辑§7] §f这个物品已经是 §9无法破坏");
                            return true;
                        }
                        // Damage is reset to 0 before the flag is changed. This happens in both
                        // directions, so turning unbreakable off also returns the item to full
                        // durability.
                        item.setDurability((short) 0);
                        meta.setUnbreakable(true);
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §f成功§a开启§f手持物品的 §9无法破坏");
                        return true;
                    } else if (args[1].equalsIgnoreCase("false")) {
                        ItemMeta meta = item.getItemMeta();
                        if (!meta.spigot().isUnbreakable()) {
                            sendMessage(p,"§7[§6物品编辑§7] §f这个物品并未开启 §9无法破坏");
                            return true;
                        }
                        item.setDurability((short) 0);
                        meta.setUnbreakable(false);
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §f成功§c关闭§f手持物品的 §9无法破坏");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("flag")) {
                    ItemStack item = p.getInventory().getItemInMainHand();
                    if (args.length == 1) {
                        sendMessage(p," &e/ie flag <属性> <true/false>");
                        sendMessage(p," &e/ie flag list");
                        return true;
                    }
                    // The list is printed only when exactly two words are given. "/ie flag list x"
                    // goes on to the flag matching below, where "list" matches no number and
                    // produces the flag error message.
                    if (args[1].equalsIgnoreCase("list") && args.length == 2) {
                        sendMessage(p," &aFlag属性列表");
                        sendMessage(p," §e1 - &fHIDE_ATTRIBUTES");
                        sendMessage(p," §e2 - &fHIDE_DESTROYS");
                        sendMessage(p," §e3 - &fHIDE_ENCHANTS");
                        sendMessage(p," §e4 - &fHIDE_PLACED_ON");
                        sendMessage(p," §e5 - &fHIDE_POTION_EFFECTS");
                        sendMessage(p," §e6 - &fHIDE_UNBREAKABLE");
                        return true;
                    }
                    // Needs a flag number and a value. The numbers 1 to 6 match the order printed
                    // by flag list.
                    if (args.length < 3 || args[1] == null || args[2] == null) {
                        sendMessage(p," &e/ie flag <属性> <true/false>");
                        return true;
                    }

                    if (DemonAPI.itemIsNull(item)) {
                        p.sendMessage("§7[§6物品编辑§7] §f主手中没有物品无法修改头颅");
                        return true;
                    }
                    // One meta instance is shared by whichever numbered branch runs. A value that
                    // parses to false adds the hide flag, and true removes it. For example, "/ie
                    // flag 3 false" adds HIDE_ENCHANTS and reports false.
                    ItemMeta meta = item.getItemMeta();
                    if (args[1].equalsIgnoreCase("1")) {
                        if (!getBoolean(args[2])) {
                            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                        } else {
                            meta.removeItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                        }
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §6HIDE_ATTRIBUTES§f属性设置为 §a" + getBoolean(args[2]));
                    } else if (args[1].equalsIgnoreCase("2")) {
                        if (!getBoolean(args[2])) {
                            meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
                        } else {
                            meta.removeItemFlags(ItemFlag.HIDE_DESTROYS);
                        }
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §6HIDE_DESTROYS§f属性设置为 §a" + getBoolean(args[2]));
                    } else if (args[1].equalsIgnoreCase("3")) {
                        if (!getBoolean(args[2])) {
                            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                        } else {
                            meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
                        }
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §6HIDE_ENCHANTS§f属性设置为 §a" + getBoolean(args[2]));
                    } else if (args[1].equalsIgnoreCase("4")) {
                        if (!getBoolean(args[2])) {
                            meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
                        } else {
                            meta.removeItemFlags(ItemFlag.HIDE_PLACED_ON);
                        }
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §6HIDE_PLACED_ON§f属性设置为 §a" + getBoolean(args[2]));
                    } else if (args[1].equalsIgnoreCase("5")) {
                        if (!getBoolean(args[2])) {
                            meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
                        } else {
                            meta.removeItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
                        }
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §6HIDE_POTION_EFFECTS§f属性设置为 §a" + getBoolean(args[2]));
                    } else if (args[1].equalsIgnoreCase("6")) {
                        if (!getBoolean(args[2])) {
                            meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
                        } else {
                            meta.removeItemFlags(ItemFlag.HIDE_UNBREAKABLE);
                        }
                        item.setItemMeta(meta);
                        p.setItemInHand(item);
                        sendMessage(p,"§7[§6物品编辑§7] §6HIDE_UNBREAKABLE§f属性设置为 §a" + getBoolean(args[2]));
                    } else sendMessage(p,"§7[§6物品编辑§7] §cFlag属性错误.");
                }

            }
        }
        return false;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case. Every other string,
     * and null, gives false, so a typo such as "yes" counts as false.
     */
    public boolean getBoolean(String bo) {
        if (Boolean.parseBoolean(bo)) {
            return true;
        } else return false;
    }

    /**
     * Prints a blank line, a header, the ten usage lines in list order, and a closing blank line.
     * Each line goes through sendMessage, so '&' codes are translated.
     */
    public void help_msg (Player p) {
        ArrayList<String> help = new ArrayList<String>();
        help.add(" &b/ie rename <名字>");
        help.add(" &a/ie lore add <描述>");
        help.add(" &a/ie lore setline <行数> <描述>");
        help.add(" &a/ie lore removeline <行数>");
        help.add(" &d/ie ench <附魔ID> <等级>");
        help.add(" &d/ie ench remove <附魔ID>");
        help.add(" &d/ie ench list");
        help.add(" &e/ie flag <属性> <true/false>");
        help.add(" &e/ie flag list");
        help.add(" &9/ie unbreak <true/false>");

        sendMessage(p,"");
        sendMessage(p," &a物品在线编辑 v1.0 &7命令帮助");
        for (int i = 0;i<help.size();i++) {
            sendMessage(p,help.get(i));
        }
        sendMessage(p,"");
    }

    /**
     * Shows one page of the enchantment table, with names, numeric ids and constant names, eight
     * rows per page. The ids shown are the ones the ench subcommand passes to Enchantment.getById.
     */
    public void ench_list(Player p,int page) {
        ArrayList<String> help = new ArrayList<String>();
        help.add(" &d保护 §f0     &bPROTECTION_ENVIRONMENTAL");
        help.add(" &d火焰保护 §f1     &bPROTECTION_FIRE");
        help.add(" &d摔落保护 §f2     &bPROTECTION_FALL");
        help.add(" &d爆炸保护 §f3     &bPROTECTION_EXPLOSIONS");
        help.add(" &d弹射物保护 §f4     &bPROTECTION_PROJECTILE");
        help.add(" &d水下呼吸 §f5     &bOXYGEN");
        help.add(" &d水下速掘 §f6     &bWATER_WORKER");
        help.add(" &d荆棘 §f7     &bTHORNS");
        help.add(" &d锋利 §f16     &bDAMAGE_ALL");
        help.add(" &d亡灵杀手 §f17     &bDAMAGE_UNDEAD ");
        help.add(" &d节肢杀手 §f18     &bDAMAGE_ARTHROPODS");
        help.add(" &d击退 §f19     &bKNOCKBACK");
        help.add(" &d火焰附加 §f20     &bFIRE_ASPECT");
        help.add(" &d抢夺 §f21     &bLOOT_BONUS_MOBS");
        help.add(" &d效率 §f32     &bDIG_SPEED");
        help.add(" &d精准采集 §f33     &bSILK_TOUCH");
        help.add(" &d耐久 §f34     &bDURABILITY");
        help.add(" &d时运 §f35     &bLOOT_BONUS_BLOCKS");
        help.add(" &d力量 §f48     &bARROW_DAMAGE");
        help.add(" &d冲击 §f49     &bARROW_KNOCKBACK");
        help.add(" &d火矢 §f50     &bARROW_FIRE");
        help.add(" &d无限 §f51     &bARROW_INFINITE");
        help.add(" &d海之眷顾 §f61     &bLUCK");
        help.add(" &d饵钓 §f62     &bLURE");
        // eight entries per page, pages start at 1
        int total = (int) Math.ceil(help.size() / 8.0);
        // The table has 24 rows, so total is ceil(24 / 8.0) = 3. Pages 1 to 3 are valid. Page 0, a
        // negative page or page 4 prints the error and stops before the header.
        if (page > total || page < 1) {
            sendMessage(p,"");
            sendMessage(p,"§7[§6物品编辑§7] §f页数出现错误");
            return;
        } else {
            sendMessage(p,  " &a我的世界附魔列表 &6(&e" + page + "&6/&e" + total + "&6)&7:");
        }

        // For page 2, end is 16 and rows 8 through 15 are sent. On a partial last page, the early
        // return on i >= help.size() would skip the closing blank line. With 24 rows every page is
        // full, so the blank line is always sent.
        int end = page * 8;
        for (int i = end - 8;i<end;i++) {
            if (i >= help.size()) {
                return;
            } else {
                sendMessage(p, help.get(i));
            }
        }
        sendMessage(p,"");
    }

    /**
     * Static helper used throughout this class. It translates '&' codes. Text already holding
     * section-sign codes passes through unchanged, which is why both styles appear in the messages
     * above.
     */
    public static void sendMessage(Player p, String text) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&',text));
    }
}
