/*
 * Checks the sound command and the paged sound GUI by running commands and clicking slots as
 * Steve.
 */
package me.Demon.DemonPlugin;

import static me.Demon.DemonPlugin.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.Demon.DemonPlugin.Listener.SoundGui;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

class SoundTest {

    @Test
    void soundPlaysWithVolumeAndPitch() {
        assertTrue(run("/sound BLOCK_NOTE_BASS 0.5 2").contains("[Steve] sound BLOCK_NOTE_BASS 0.5 2.0"));
        // Without a pitch argument the pitch is 1.0.
        assertTrue(run("/sound BLOCK_NOTE_BASS 0.5").contains("[Steve] sound BLOCK_NOTE_BASS 0.5 1.0"));
        assertTrue(run("/sound NOPE 1").contains("§6NOPE 貌似不存在"));
    }

    @Test
    void soundGuiPagesAndClicks() {
        assertTrue(run("/sound open").contains("[Steve]   0: NOTE_BLOCK x1 AMBIENT_CAVE"));
        String page2 = run("click 53 LEFT");
        // Page 2 starts at SoundList index 45, so a page shows 45 sounds in slots 0 to 44, with
        // slot 45 going back and 53 forward.
        assertTrue(page2.contains("[Steve]   0: NOTE_BLOCK x1 " + DemonAPI.SoundList.get(45)));
        assertTrue(page2.contains("[Steve]   53: ARROW x2 §a下一页"));
        assertTrue(run("click 0 LEFT").contains("[Steve] sound " + DemonAPI.SoundList.get(45) + " 1.0 1.0"));
        // A left click plays at 1.0 1.0, a right click at 1.6 1.8, and a middle click suggests the
        // matching playSound Java line.
        assertTrue(run("click 0 RIGHT").contains(" 1.6 1.8"));
        assertTrue(run("click 0 MIDDLE").contains("SUGGEST_COMMAND: p.playSound(p.getLocation(),Sound."
                + DemonAPI.SoundList.get(45) + ",1.6F,1.8F);"));
        assertTrue(run("click 45 LEFT").contains("[Steve]   0: NOTE_BLOCK x1 AMBIENT_CAVE"));
    }

    @Test
    void soundGuiStopsAtTheFirstAndLastPageAndCancelsClicks() {
        run("/sound open");
        assertTrue(run("click 45 LEFT").contains("已经是第一页了!"));
        // Opens page 33 directly, which the test expects to be the last.
        SoundGui.OpenGui(TestServer.server.steve, 33);
        assertTrue(run("click 53 LEFT").contains("已经是最后一页了!"));
        // A click on a non-button slot such as 50 is cancelled, so the GUI's items cannot be
        // taken.
        InventoryClickEvent click = new InventoryClickEvent(TestServer.server.steve.getOpenView(), 50, ClickType.LEFT);
        TestServer.server.callEvent(click);
        assertTrue(click.isCancelled());
    }
}
