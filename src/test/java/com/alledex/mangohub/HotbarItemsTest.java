/*
 * End-to-end tests of the items a joining player receives and of what clicking them does, run
 * through the Hub harness.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HotbarItemsTest {

    @Test
    void joiningPlayerGetsTheConfiguredItems(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice");
        Player alice = hub.player("Alice");

        // Hotbar layout the tests rely on: 0 sword, 1 discord, 2 store, 4 selector, 7 pearl, and 8
        // the visibility dye with durability 10 while others are shown.
        ItemStack selector = alice.getInventory().getItem(4);
        assertEquals(Material.COMPASS, selector.getType());
        assertEquals("\u00a76Server Selector \u00a77(Right Click)", selector.getItemMeta().getDisplayName());
        assertEquals(Collections.singletonList("\u00a77Pick a server to play on."), selector.getItemMeta().getLore());
        assertEquals(10, alice.getInventory().getItem(8).getDurability());
        assertEquals(Material.ENDER_PEARL, alice.getInventory().getItem(7).getType());
        assertEquals(Material.DIAMOND_SWORD, alice.getInventory().getItem(0).getType());
    }

    @Test
    void enderbuttAndSwordOnlyWhenEnabled(@TempDir Path dir) throws Exception {
        // With both features turned off, slots 7 and 0 stay empty and the selector is still given.
        Hub hub = new Hub(dir, false, "config.yml", "ENDERBUTT:\n  ENABLED: false\nPVP:\n  ENABLED: false\n");
        hub.act("join Alice");

        assertNull(hub.player("Alice").getInventory().getItem(7));
        assertNull(hub.player("Alice").getInventory().getItem(0));
        assertEquals(Material.COMPASS, hub.player("Alice").getInventory().getItem(4).getType());
    }

    @Test
    void enderbuttLaunchesAlongTheLookDirection(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // Yaw 0 and pitch -90 look straight up, a direction of (0, 1, 0). A velocity of 2.5 upward
        // means that direction is scaled by 2.5.
        String out = hub.act("join Alice", "hold Alice 7", "move Alice 0 64 0 0 -90", "click Alice");

        Vector velocity = hub.player("Alice").getVelocity();
        assertEquals(0, velocity.getX(), 1e-9);
        assertEquals(2.5, velocity.getY(), 1e-9);
        assertTrue(out.contains("[sound to Alice] ENDERMAN_TELEPORT"), out);
        // The pearl stays in hand after the click, so the launch does not use it up.
        assertEquals(Material.ENDER_PEARL, hub.player("Alice").getItemInHand().getType());
    }

    @Test
    void discordAndStoreItemsPrintTheirMessages(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);

        assertTrue(hub.act("join Alice", "hold Alice 1", "click Alice").contains("[to Alice] &6Discord: &fdiscord.example-network.example"));
        assertTrue(hub.act("hold Alice 2", "click Alice").contains("[to Alice] &6Store: &fstore.example-network.example"));
    }

    @Test
    void hidePlayersDyeHidesAndShowsTheOthers(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "join Bob", "hold Alice 8");
        Player alice = hub.player("Alice");

        // Each click toggles the state: durability 8 while others are hidden and 10 while they are
        // shown.
        assertTrue(hub.act("click Alice").contains("&cPlayers are now hidden."));
        assertFalse(alice.canSee(hub.player("Bob")));
        assertEquals(8, alice.getInventory().getItem(8).getDurability());

        assertTrue(hub.act("click Alice").contains("&aPlayers are now shown."));
        assertTrue(alice.canSee(hub.player("Bob")));
        assertEquals(10, alice.getInventory().getItem(8).getDurability());
    }
}
