/*
 * End-to-end test of CountManager. It checks that counts from the proxy reach the debug command,
 * the open selector and the sidebar.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CountTest {

    @Test
    void countsComeFromTheProxy(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // Tick 40 with nobody online covers the early return in requestCounts. Alice then picks
        // slot 11 in the selector, and one more request cycle follows. The test expects a network
        // total of 2 and 1 player on that server.
        String out = hub.act("tick 40", "join Alice", "join Bob", "perm Bob mango.admin", "hold Bob 4", "cmd Bob mango gui",
                "hold Alice 4", "click Alice", "slot Alice 11", "tick 21");

        assertFalse(out.contains("exception"), out);
        assertTrue(hub.act("cmd Bob mango debug").contains("[to Bob] &7Global Count: 2"));
        assertEquals("\u00a7eOnline:\u00a7f 1", hub.player("Bob").getOpenInventory().getItem(11).getItemMeta().getLore().get(0));
        assertEquals("&62", hub.sidebar("Bob").get(5));
    }
}
