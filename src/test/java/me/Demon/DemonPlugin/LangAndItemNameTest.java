/*
 * Checks language messages loaded from plugins/AuLangs and Chinese item and potion-effect names
 * read from ItemName.yml, using the files TestServer writes before boot.
 */
package me.Demon.DemonPlugin;

import static me.Demon.DemonPlugin.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import me.Demon.DemonPlugin.Util.ItemNameUtil;
import me.Demon.DemonPlugin.data.LangData;
import me.Demon.DemonPlugin.manage.LangManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

class LangAndItemNameTest {

    @Test
    void langMessageWithPlaceholders() {
        TestServer.get();
        Map<String, String> placeholders = new HashMap<>();
        placeholders.put("%player%", "Steve");
        placeholders.put("%item%", "剑");
        // Colour codes are translated and each map key is replaced by its value; without a map the
        // placeholders stay as written.
        assertEquals("§aSteve 购买了 剑", LangManager.getLangData("Shop").getMessage("buy", placeholders));
        assertEquals("§a%player% 购买了 %item%", LangManager.getLangData("Shop").getMessage("buy"));
    }

    @Test
    void langMissingKeysAndNames() {
        TestServer.get();
        LangData shop = LangManager.getLangData("Shop");
        // A missing key yields a marker text ending with the key, with or without placeholders;
        // the default language has no buy key, and an unknown language gives null.
        assertEquals("§c缺少节点.§7nope", shop.getMessage("nope"));
        assertEquals("§c缺少节点.§7nope", shop.getMessage("nope", new HashMap<>()));
        assertEquals("§c缺少节点.§7buy", LangManager.getLangData("default").getMessage("buy"));
        assertNull(LangManager.getLangData("Nope"));
    }

    @Test
    void langgsReloadReadsNewFiles() throws Exception {
        TestServer.get();
        // The file's top section is named a instead of messages and hi is still found, and reload
        // picks up files added after start.
        TestServer.write("plugins/AuLangs/Extra.yml", "a:\n  hi: '&e你好'\n");
        assertTrue(run("langgs reload").contains("§e[测]语言文件已重载."));
        assertEquals("§e你好", LangManager.getLangData("Extra").getMessage("hi"));
    }

    private static ItemStack potion(Material kind, PotionType type) {
        ItemStack item = new ItemStack(kind);
        PotionMeta meta = (PotionMeta) item.getItemMeta();
        meta.setBasePotionData(new PotionData(type));
        item.setItemMeta(meta);
        return item;
    }

    @Test
    void chineseNamesOfPotionKindsPlainAndDurabilityItems() {
        TestServer.get();
        assertEquals("迅捷药水", ItemNameUtil.getChineseName(potion(Material.POTION, PotionType.SPEED)));
        assertEquals("喷溅型迅捷药水", ItemNameUtil.getChineseName(potion(Material.SPLASH_POTION, PotionType.SPEED)));
        assertEquals("滞留型迅捷药水", ItemNameUtil.getChineseName(potion(Material.LINGERING_POTION, PotionType.SPEED)));
        // WATER has no entry under POTION, so the name falls back to the material name.
        assertEquals("POTION", ItemNameUtil.getChineseName(potion(Material.POTION, PotionType.WATER)));
        // Plain items are keyed MATERIAL/data: STONE with data 1 matches STONE/1, while data 0 has
        // no entry and falls back to STONE.
        assertEquals("花岗岩", ItemNameUtil.getChineseName(new ItemStack(Material.STONE, 1, (short) 1)));
        assertEquals("STONE", ItemNameUtil.getChineseName(new ItemStack(Material.STONE)));
        // A sword with durability 300 still matches DIAMOND_SWORD/0, so durability does not count
        // as data here.
        assertEquals("钻石剑", ItemNameUtil.getChineseName(new ItemStack(Material.DIAMOND_SWORD, 1, (short) 300)));
        assertEquals("速度", ItemNameUtil.getPotionBuffName(PotionEffectType.SPEED));
        // Effects without an entry under POTION_EFFECT fall back to the effect name.
        assertEquals("SLOW", ItemNameUtil.getPotionBuffName(PotionEffectType.SLOW));
    }
}
