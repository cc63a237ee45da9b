/*
 * End-to-end tests of the sidebar through the Hub harness. Each writes a scoreboard.yml that holds
 * NEW and OLD titles and line lists.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BoardTest {

    private static final String BOARD = "BOARD:\n  TITLE:\n    NEW: '&6New'\n    OLD: '&eOld'\n  LINES:\n"
            + "    NEW: ['&7--', '&fOnline %ONLINE%', '', '&fServer 1: %ONLINE_server1%', '', '&7--', '%RANK_COLOR%%RANK_NAME%']\n"
            + "    OLD: ['&fOld %RANK_NAME%']\n";

    @Test
    void joiningPlayerSeesTheBoardWithCounts(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false, "scoreboard.yml", BOARD);
        // Tick 21 is past the first count request at tick 20, so the count placeholders are
        // filled. The repeated empty and dashed lines survive because Board gives each line its
        // own suffix.
        String look = hub.act("join Alice", "tick 21", "look Alice");

        assertTrue(look.contains("sidebar: &6New"), look);
        assertEquals(Arrays.asList("&7--", "&fOnline 1", "", "&fServer 1: 0", "", "&7--", "%RANK_COLOR%%RANK_NAME%"), hub.sidebar("Alice"));
    }

    @Test
    void linesNoLongerGivenDisappearAfterReload(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false, "scoreboard.yml", BOARD);
        hub.act("join Alice", "perm Alice mango.admin", "tick 1");
        // Replaces the seven NEW lines with one line. The reload and the next update must
        // therefore reset every old entry through Board.update.
        Files.write(hub.folder.resolve("scoreboard.yml"), BOARD.replaceAll("NEW: \\[.*]", "NEW: ['&aOnly line']").getBytes());
        hub.act("cmd Alice mango reload", "tick 20");

        assertEquals(Arrays.asList("&aOnly line"), hub.sidebar("Alice"));
    }

    @Test
    void cSuiteRankFillsTheBoardAndOldFormatSwitchesLayout(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, true, "scoreboard.yml", BOARD);
        // With cSuite true the rank placeholders should be filled. Index 6 is the last NEW line.
        hub.act("join Alice", "rank Alice Admin &c", "tick 1");

        assertEquals("&cAdmin", hub.sidebar("Alice").get(6));
        // The trailing old flag is expected to switch the board to the OLD title and lines.
        String look = hub.act("rank Alice Admin &c old", "tick 20", "look Alice");
        assertTrue(look.contains("sidebar: &eOld"), look);
        assertEquals(Arrays.asList("&fOld Admin"), hub.sidebar("Alice"));
    }
}
