/*
 * End-to-end tests of CoreListener and ChatListener, plus one reload of servers.yml. They cover
 * building, PvP damage, hiding players, the chat setting, and a server added to the selector.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreListenerTest {

    @Test
    void onlyBuildersBreakAndPlace(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "perm Alice mango.admin");

        // A new player is not a builder even with mango.admin. The mango build command toggles
        // building on and then off again.
        assertTrue(hub.act("break Alice", "place Alice").contains("[Alice may not break that block]\n[Alice may not place a block]"));
        assertTrue(hub.act("cmd Alice mango build").contains("You can now build."));
        assertTrue(hub.act("break Alice", "place Alice").contains("[Alice broke a block]\n[Alice placed a block]"));
        assertTrue(hub.act("cmd Alice mango build", "break Alice").contains("You can no longer build.\n[Alice may not break that block]"));
    }

    @Test
    void onlyPlayersInPvPModeHurtEachOther(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        assertTrue(hub.act("join Alice", "join Bob", "hit Alice Bob").contains("[Alice cannot hurt Bob]"));

        // After 61 ticks Alice and Bob, who still hold slot 0 where the sword lies, are expected
        // to be in PvP mode. Carol holds slot 4 and is not, so hits either way with her are
        // cancelled by onDamage.
        hub.act("tick 61", "join Carol", "hold Carol 4");
        assertTrue(hub.act("hit Alice Bob").contains("[Alice hurt Bob: health 19.0]"));
        assertTrue(hub.act("hit Alice Carol").contains("[Alice cannot hurt Carol]"));
        assertTrue(hub.act("hit Carol Alice").contains("[Carol cannot hurt Alice]"));
    }

    @Test
    void playersHidingOthersDoNotSeeThoseWhoJoinLater(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // Slot 8 holds the hide item. Bob joins after the click and is hidden by onJoin.
        hub.act("join Alice", "hold Alice 8", "click Alice", "join Bob");
        assertFalse(hub.player("Alice").canSee(hub.player("Bob")));

        // Quitting removes Alice from the hiding set, so Carol, who joins later, stays visible.
        hub.act("quit Alice", "join Alice", "join Carol");
        assertTrue(hub.player("Alice").canSee(hub.player("Carol")));
    }

    @Test
    void chatFollowsTheChatSetting(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir.resolve("off"), false, "config.yml", "SETTINGS:\n  CHAT: false\n");
        String out = hub.act("join Alice", "chat Alice hello");
        assertTrue(out.contains("[to Alice] &cChat is currently disabled."), out);
        assertFalse(out.contains("<Alice> hello"), out);

        // The default config leaves chat on, so the message reaches the player.
        assertTrue(new Hub(dir.resolve("on"), false).act("join Alice", "chat Alice hello").contains("[to Alice] <Alice> hello"));
    }

    @Test
    void reloadPicksUpANewServer(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "perm Alice mango.admin");
        // The appended block is indented two spaces to sit among the server entries. It adds a
        // server at slot 15 shown as a book, which the selector must show after reload.
        Files.write(hub.folder.resolve("servers.yml"), ("  '2':\n    BUNGEE-NAME: server2\n    NAME: Two\n    SLOT: 15\n"
                + "    MATERIAL: BOOK\n").getBytes(), StandardOpenOption.APPEND);

        assertTrue(hub.act("cmd Alice mango reload", "cmd Alice mango gui").contains("Reloaded Mango configurations."));
        assertEquals(Material.BOOK, hub.player("Alice").getOpenInventory().getItem(15).getType());
    }
}
