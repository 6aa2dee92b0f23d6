/*
 * Unit checks of the plugin's public helpers: event channels, cooldowns, weighted and bounded
 * random draws, rankings and DemonAPI's static utilities. Tests that need the server call
 * TestServer.get() first; the pure utility tests do not.
 */
package me.Demon.DemonPlugin;

import static me.Demon.DemonPlugin.TestServer.events;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import me.Demon.DemonCoins.evant.ConsumeEvent;
import me.Demon.DemonPlugin.Event.ConsumePointsEvent;
import me.Demon.DemonPlugin.Util.CDTimeAPI;
import me.Demon.DemonPlugin.Util.RandomBuilder;
import me.Demon.DemonPlugin.Util.RandomUtil;
import me.Demon.DemonPlugin.Util.Ranking;
import me.Demon.DemonPlugin.network.CoinsChannel;
import me.Demon.DemonPlugin.network.PointsChannel;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ApiTest {

    @Test
    void coinsAndPointsReachListeners() {
        TestServer.get();
        // The test relies on each consume call reaching the Recorder before it returns, so the two
        // events are the last two recorded.
        CoinsChannel.consume("Steve", 30);
        PointsChannel.consume("Alex", 7);
        ConsumeEvent coins = (ConsumeEvent) events.get(events.size() - 2);
        ConsumePointsEvent points = (ConsumePointsEvent) events.get(events.size() - 1);
        assertEquals("Steve", coins.getPlayerName());
        assertEquals(30, coins.getCoins());
        assertEquals("Alex", points.getPlayerName());
        assertEquals(7, points.getPoints());
    }

    @Test
    void cooldownsExpireAndAreKeptPerType() {
        UUID player = UUID.randomUUID();
        // A 60000 ms cooldown; getCD reports what remains, so it can be at most the length set.
        CDTimeAPI.setPlayerCD(player, "skill", 60000);
        assertTrue(CDTimeAPI.isCD(player, "skill"));
        assertTrue(CDTimeAPI.getCD(player, "skill") <= 60000);
        assertFalse(CDTimeAPI.isCD(player, "other"));
        assertFalse(CDTimeAPI.isCD(UUID.randomUUID(), "skill"));
        // A negative length ends the cooldown at once.
        CDTimeAPI.setPlayerCD(player, "skill", -1);
        assertFalse(CDTimeAPI.isCD(player, "skill"));
        assertEquals(LocalDate.now().toString(), CDTimeAPI.getFormatter());
        int week = CDTimeAPI.getWhichWeek();
        assertTrue(week >= 1 && week <= 53);
    }

    /**
     * Random whose nextDouble always returns value, making a draw repeatable.
     */
    private static Random fixed(double value) {
        return new Random() {
            @Override
            public double nextDouble() {
                return value;
            }
        };
    }

    @Test
    void weightedDrawFollowsTheRanges() {
        Map<String, Double> weights = new LinkedHashMap<>();
        weights.put("A", 1.0);
        weights.put("B", 3.0);
        RandomBuilder<String> builder = new RandomBuilder<>(weights);
        // The maximum is the sum of the weights, 1.0 + 3.0 = 4.0.
        assertEquals(4.0, builder.getMaxElement());
        // The test expects draws scaled by that total: 0.25 gives 1.0, the top of A's range [0,
        // 1], which still picks A, while 0.2500001 gives 1.0000004 and lands in B's range.
        assertEquals("A", builder.random(fixed(0.25)));
        assertEquals("B", builder.random(fixed(0.2500001)));
        assertEquals("A", builder.random(fixed(0)));
        // An empty weight map draws null.
        assertNull(new RandomBuilder<String>(new HashMap<>()).random());
    }

    @Test
    void randomBoundsInEitherOrder() {
        Set<Integer> seen = new HashSet<>();
        // 300 draws make missing one of three values very unlikely, so the set shows both bounds
        // are inclusive even when the high one comes first.
        for (int i = 0; i < 300; i++) {
            seen.add(RandomUtil.getRandomInt(5, 3));
            double d = RandomUtil.getRandomDouble(1, 2, 2);
            // The draw must lie in [1, 2) with at most two decimals, checked by d * 100 being
            // whole to within 1e-6.
            assertTrue(d >= 1 && d < 2 && Math.abs(d * 100 - Math.round(d * 100)) < 1e-6);
        }
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), seen);
        assertEquals(4, RandomUtil.getRandomInt(4, 4));
        // A chance of 1 always succeeds and a negative chance never does.
        assertTrue(RandomUtil.random(1));
        assertFalse(RandomUtil.random(-1));
    }

    @Test
    void rankingPlacesAndPastTheEnd() {
        HashMap<String, Integer> scores = new HashMap<>();
        scores.put("a", 5);
        scores.put("b", 9);
        scores.put("c", 1);
        Ranking ranking = new Ranking(scores);
        // Places count from 1 by descending score, b 9, a 5, c 1, and the "value" field comes back
        // as a string.
        assertEquals("b", ranking.getRankingPlayer(1, "name"));
        assertEquals("5", ranking.getRankingPlayer(2, "value"));
        assertEquals("c", ranking.getRankingPlayerName(3));
        // A place past the last player gives the §c暂无 text for both name and value, and an unknown
        // player has place 0.
        assertEquals("§c暂无", ranking.getRankingPlayerName(4));
        assertEquals("§c暂无", ranking.getRankingPlayerValue(4));
        assertEquals(3, ranking.getPlayerNum("c"));
        assertEquals(0, ranking.getPlayerNum("z"));
    }

    @Test
    void demonApiHelpers() {
        TestServer.get();
        // The server prints a player's message as "[name] text" plus a newline, with the prefix
        // already colour-translated.
        assertEquals("[Steve] §e[测]你好\n", TestServer.capture(() -> DemonAPI.sendMessage(TestServer.server.steve, "你好")));
        assertTrue(DemonAPI.itemIsNull(null));
        assertTrue(DemonAPI.itemIsNull(new ItemStack(Material.AIR)));
        assertFalse(DemonAPI.itemIsNull(new ItemStack(Material.STONE)));
        ItemStack glass = DemonAPI.glass(15, "§7框");
        assertEquals(Material.STAINED_GLASS_PANE, glass.getType());
        assertEquals(15, glass.getDurability());
        assertEquals("§7框", glass.getItemMeta().getDisplayName());
        assertEquals(LocalDate.now().toString(), DemonAPI.getTime("yyyy-MM-dd"));
        assertTrue(DemonAPI.isStringInt("-12"));
        assertFalse(DemonAPI.isStringInt("1a"));
    }
}
