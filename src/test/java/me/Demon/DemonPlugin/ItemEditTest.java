/*
 * Drives the ie item editor on the item in Steve's hand and checks the resulting meta: name, lore
 * lines, enchantments by id, unbreakable state and item flags by index.
 */
package me.Demon.DemonPlugin;

import static me.Demon.DemonPlugin.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemEditTest {

    /**
     * Each test starts from a freshly given diamond sword with no lore, enchantments or flags,
     * which the refusal tests depend on.
     */
    @BeforeEach
    void holdSword() {
        run("give DIAMOND_SWORD");
    }

    private static ItemStack hand() {
        return TestServer.server.steve.getItemInHand();
    }

    private static ItemMeta meta() {
        return hand().getItemMeta();
    }

    @Test
    void renameTranslatesColourCodes() {
        run("/ie rename &aBig Sword");
        assertEquals("§aBig Sword", meta().getDisplayName());
    }

    @Test
    void loreAddSetlineRemoveline() {
        run("/ie lore add &7一");
        run("/ie lore add 二");
        // Line numbers start at 0, and the words after the number are joined with single spaces,
        // so "新 行" replaces the first line.
        run("/ie lore setline 0 新 行");
        assertEquals(Arrays.asList("新 行", "二"), meta().getLore());
        run("/ie lore removeline 1");
        assertEquals(Collections.singletonList("新 行"), meta().getLore());
        assertTrue(run("/ie lore").contains("/ie lore setline <行数> <描述>"));
    }

    @Test
    void loreLineOutsideTheLoreIsRefused() {
        assertTrue(run("/ie lore removeline 0").contains("没有找到指定的lore行数"));
        run("/ie lore add 一");
        assertTrue(run("/ie lore setline 1 x").contains("没有找到指定的lore行数"));
        assertTrue(run("/ie lore setline -1 x").contains("没有找到指定的lore行数"));
        assertEquals(Collections.singletonList("一"), meta().getLore());
    }

    @Test
    void enchantAddAndRemoveById() {
        // Enchantments are chosen by numeric id, here 16, at level 5.
        run("/ie ench 16 5");
        assertEquals(Collections.singletonMap(Enchantment.getById(16), 5), hand().getEnchantments());
        run("/ie ench remove 16");
        assertTrue(hand().getEnchantments().isEmpty());
        // An unknown id prints a hint to the list command and adds nothing.
        assertTrue(run("/ie ench 99 1").contains("/ie ench list"));
        assertTrue(hand().getEnchantments().isEmpty());
    }

    @Test
    void enchantListPagesRunFromOneToThree() {
        // The list has three pages: page 3 holds LURE and DURABILITY but not SILK_TOUCH, no number
        // means page 1, and 0 and 4 are rejected.
        String last = run("/ie ench list 3");
        assertTrue(last.contains("(§e3§6/§e3§6)"));
        assertTrue(last.contains("§bLURE"));
        assertTrue(last.contains("§bDURABILITY"));
        assertFalse(last.contains("§bSILK_TOUCH"));
        assertTrue(run("/ie ench list").contains("§bPROTECTION_ENVIRONMENTAL"));
        assertTrue(run("/ie ench list 4").contains("页数出现错误"));
        assertTrue(run("/ie ench list 0").contains("页数出现错误"));
    }

    @Test
    void unbreakOnAndOff() {
        run("/ie unbreak true");
        assertTrue(meta().spigot().isUnbreakable());
        // Setting an already unbreakable item again only reports that it already is.
        assertTrue(run("/ie unbreak true").contains("这个物品已经是"));
        run("/ie unbreak false");
        assertFalse(meta().spigot().isUnbreakable());
    }

    @Test
    void flagFalseHidesTrueShows() {
        // false adds the flag, here hiding enchantments for index 3, and true removes it; indexes
        // run 0 to 6, so 7 is rejected.
        run("/ie flag 3 false");
        assertEquals(Collections.singleton(ItemFlag.HIDE_ENCHANTS), meta().getItemFlags());
        run("/ie flag 3 true");
        assertTrue(meta().getItemFlags().isEmpty());
        assertTrue(run("/ie flag 7 false").contains("Flag属性错误"));
        assertTrue(run("/ie flag list").contains("6 - §fHIDE_UNBREAKABLE"));
    }
}
