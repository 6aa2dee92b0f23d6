/*
 * Checks the nbtitem command on the held item, and GuiItemData, which builds an item from a
 * configuration section keyed by the item's name.
 */
package me.Demon.DemonPlugin;

import static me.Demon.DemonPlugin.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tr7zw.itemnbtapi.NBTItem;

import java.util.Collections;

import me.Demon.DemonPlugin.data.GuiItemData;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class NbtAndGuiItemTest {

    @Test
    void nbtitemSetsAndShowsTags() {
        run("give STONE");
        run("/nbtitem stex 标签");
        // A numeric value is stored as a number, so lvl reads back as the integer 5 while stex
        // stays a string.
        run("/nbtitem lvl 5");
        assertTrue(run("/nbtitem show").contains("key = stex  string = 标签"));
        // checkapi hand reports the stex tag as well.
        assertTrue(run("/checkapi hand").contains("§7标签: §e标签"));
        assertEquals(5, TestServer.server.steve.getItemInHand().getTags().get("lvl"));
    }

    @Test
    void guiItemFromSectionWithNbtString() {
        YamlConfiguration section = new YamlConfiguration();
        section.set("sword.Material", "DIAMOND_SWORD");
        section.set("sword.DisplayName", "&b剑");
        section.set("sword.Lore", Collections.singletonList("&7一"));
        // NbtString is split at # into key and value, giving the string tag stex = gui.
        section.set("sword.NbtString", "stex#gui");
        ItemStack item = new GuiItemData("sword", section).getItemStack();
        ItemMeta meta = item.getItemMeta();
        assertEquals(Material.DIAMOND_SWORD, item.getType());
        assertEquals("§b剑", meta.getDisplayName());
        assertEquals(Collections.singletonList("§7一"), meta.getLore());
        assertEquals("gui", new NBTItem(item).getString("stex"));
    }

    @Test
    void guiItemDefaultsAndUnknownMaterial() {
        TestServer.get();
        YamlConfiguration section = new YamlConfiguration();
        section.set("bad.Material", "NOPE");
        section.set("plain.Lore", Collections.emptyList());
        // An unknown material name gives null instead of an item.
        assertNull(new GuiItemData("bad", section).getItemStack());
        ItemStack plain = new GuiItemData("plain", section).getItemStack();
        // Without Material or DisplayName the item defaults to DIAMOND named §cAIR NAME, and an
        // absent NbtString adds no tags.
        assertEquals(Material.DIAMOND, plain.getType());
        assertEquals("§cAIR NAME", plain.getItemMeta().getDisplayName());
        assertTrue(plain.getTags().isEmpty());
    }
}
