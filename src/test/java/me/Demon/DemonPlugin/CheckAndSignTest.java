/*
 * Runs checkapi and sign as console lines for the player Steve in the booted server's world and
 * checks the text they print back.
 */
package me.Demon.DemonPlugin;

import static me.Demon.DemonPlugin.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CheckAndSignTest {

    @Test
    void checkapiBlockAndHand() {
        String block = run("/checkapi block");
        assertTrue(block.contains("方块(+0)类型: §aGRASS"));
        assertTrue(block.contains("方块(+1)类型: §aAIR"));
        // Until the held stack is renamed, the hand report has no name line.
        run("give STONE");
        String plain = run("/checkapi hand");
        assertTrue(plain.contains("物品类型: §aSTONE"));
        assertFalse(plain.contains("名字:"));
        run("/ie rename 石");
        assertTrue(run("/checkapi hand").contains("§7名字: §r石"));
        assertTrue(run("/checkapi nope").contains("[Steve] /checkapi [block|hand|entity|entityuuid]"));
    }

    @Test
    void checkapiEntityTalliesLivingAndUuidSkipsDroppedItems() {
        // Three zombies, one far off at 30 64 30, plus a minecart and a dropped item; only the two
        // near zombies appear, on one tally line.
        run("summon ZOMBIE 2 64 2 15");
        run("summon ZOMBIE 3 64 3");
        run("summon ZOMBIE 30 64 30");
        String cart = run("summon MINECART 1 64 1");
        String item = run("summon DROPPED_ITEM 1 64 1");
        String tally = run("/checkapi entity");
        assertTrue(tally.contains("§7# ZOMBIE  数量: 2 血量: 15/20 | hover: §e点击获取 | SUGGEST_COMMAND: /ditem lang ZOMBIE "));
        assertFalse(tally.contains("MINECART"));
        String uuids = run("/checkapi entityuuid");
        // summon prints the new entity's UUID as its third word; minecarts are listed but dropped
        // items are not.
        assertTrue(uuids.contains(cart.trim().split(" ")[2]));
        assertFalse(uuids.contains(item.trim().split(" ")[2]));
        // A second run still counts 2, so the tally is rebuilt on each call.
        assertTrue(run("/checkapi entity").contains("数量: 2 "));
    }

    @Test
    void signEditsTheLineOfTheSignLookedAt() {
        // Placed at the block the sign command targets; it is set back to AIR at the end so later
        // tests find the spot empty.
        run("setblock 0 65 3 WALL_SIGN");
        assertTrue(run("/sign 2 &bHi there").contains("sign 0 65 3: [, §bHi there, , ]"));
        assertTrue(run("/sign 1 上").contains("sign 0 65 3: [上, §bHi there, , ]"));
        assertTrue(run("/sign 5 x").contains("行数必须是 1~4 之间"));
        run("setblock 0 65 3 STONE");
        assertTrue(run("/sign 1 x").contains("不是告示牌"));
        run("setblock 0 65 3 AIR");
    }
}
