/*
 * Checks the server selector menu through a Hub. The menu opens from the held item or the mango
 * gui command, and overrides in config.yml and servers.yml change its title, glass and servers.
 * The tests also cover what clicking a slot does and that closing the menu leaves none open.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelectorTest {

    @Test
    void selectorItemOpensTheServerMenu(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "hold Alice 4", "click Alice");
        Inventory menu = hub.player("Alice").getOpenInventory();

        assertEquals("\u00a76Server Selector", menu.getTitle());
        assertEquals(27, menu.getSize());
        ItemStack server = menu.getItem(11);
        assertEquals(Material.DIAMOND_CHESTPLATE, server.getType());
        assertEquals("\u00a7a\u00a7lServer 1", server.getItemMeta().getDisplayName());
        // The middle lore line is a grey colour code on its own, so it shows as a spacer between
        // the online count and the hint.
        assertEquals(Arrays.asList("\u00a7eOnline:\u00a7f 0", "\u00a77", "\u00a76Click to connect to this server."), server.getItemMeta().getLore());
        assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(0).getType());
    }

    @Test
    void guiCommandOpensTheMenuWithoutGlassWhenItIsOff(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false, "config.yml", "SELECTOR:\n  TITLE: '&bServers'\n  GLASS: false\n");
        hub.act("join Alice", "perm Alice mango.admin", "cmd Alice mango gui");

        assertEquals("\u00a7bServers", hub.player("Alice").getOpenInventory().getTitle());
        // With GLASS false, slot 0 stays empty instead of holding a pane.
        assertNull(hub.player("Alice").getOpenInventory().getItem(0));
    }

    @Test
    void clickingAServerRunsItsCommandAndSendsThePlayerThere(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        String out = hub.act("join Alice", "perm Alice mango.admin", "cmd Alice mango gui", "slot Alice 11");

        // The stub server answers an unregistered command with "Unknown command.", so this line
        // shows a command was dispatched as Alice when she clicked. After the proxy move she is no
        // longer online.
        assertTrue(out.contains("[to Alice] Unknown command."), out);
        assertTrue(out.contains("[proxy] Alice moves to server1"), out);
        assertNull(hub.player("Alice"));
    }

    @Test
    void emptySlotsDoNothingAndNothingCanBeTakenOut(@TempDir Path dir) throws Exception {
        // This servers.yml defines a single server with SEND-BUNGEE false, so clicking it must not
        // reach the proxy.
        Hub hub = new Hub(dir, false, "servers.yml", "SERVERS:\n  1:\n    BUNGEE-NAME: server1\n    NAME: One\n    SLOT: 11\n"
                + "    MATERIAL: DIAMOND_CHESTPLATE\n    SEND-BUNGEE: false\n");
        String out = hub.act("join Alice", "perm Alice mango.admin", "cmd Alice mango gui", "slot Alice 0", "slot Alice 11");

        // Neither the empty slot 0 nor the server in slot 11 may be taken: the item stays in the
        // menu and Alice's slot 3 stays empty.
        assertFalse(out.contains("took"), out);
        assertFalse(out.contains("[proxy]"), out);
        assertEquals(Material.DIAMOND_CHESTPLATE, hub.player("Alice").getOpenInventory().getItem(11).getType());
        assertNull(hub.player("Alice").getInventory().getItem(3));
    }

    @Test
    void closedMenuIsForgotten(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // Once the menu is closed, ticking afterwards must not bring it back.
        hub.act("join Alice", "perm Alice mango.admin", "cmd Alice mango gui", "close Alice", "tick 40");

        assertNull(hub.player("Alice").getOpenInventory());
    }
}
