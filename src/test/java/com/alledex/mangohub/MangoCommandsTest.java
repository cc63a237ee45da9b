/*
 * End-to-end tests of the mango command and the join setup. They cover permission checks and
 * aliases, spawn, saved armour, reload, debug output and custom commands.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MangoCommandsTest {

    @Test
    void mangoNeedsAPlayerWithThePermission(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "join Bob", "perm Alice mango.admin");

        // The console is refused, and Bob without mango.admin gets a joke and no build message.
        // Every alias, the namespaced form and a call with an unknown argument all show the help.
        assertTrue(hub.act("console mango build").contains("Only player can execute this command."));
        String refused = hub.act("cmd Bob mango build");
        assertTrue(refused.contains("[to Bob] &aIt's one of your five a day!"), refused);
        assertFalse(refused.contains("build."), refused);
        for (String command : new String[] {"mango", "hubplugin", "mangohub", "hubcore x", "mangohub:mango"}) {
            assertTrue(hub.act("cmd Alice " + command).contains("[to Alice] &6&lMango Commands"), command);
        }
    }

    @Test
    void spawnIsSavedAndUsedOnJoin(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // With no spawn saved, the command only explains itself and Alice stays at x 7.
        String none = hub.act("join Alice", "perm Alice mango.admin", "move Alice 7 80 -3", "cmd Alice mango spawn");
        assertTrue(none.contains("You need to set the spawn location using /mango setspawn."), none);
        assertEquals(7, hub.player("Alice").getLocation().getX(), 1e-9);

        // The spawn is saved at 10 70 -5 with yaw 90 and pitch 30 and written to config.yml. Alice
        // then reaches it through the command and Bob reaches it on join.
        hub.act("move Alice 10 70 -5 90 30", "cmd Alice mango setspawn", "move Alice 0 64 0 0 0", "cmd Alice mango spawn", "join Bob");
        assertTrue(hub.file("config.yml").contains("YAW: 90.0"));
        for (Player player : new Player[] {hub.player("Alice"), hub.player("Bob")}) {
            assertEquals(-5, player.getLocation().getZ(), 1e-9);
            assertEquals(30, player.getLocation().getPitch(), 1e-6);
        }
    }

    @Test
    void savedArmourIsWornOnJoinAfterReloadAndRestart(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // Alice holds permission for rainbow armour and the selector slot, and one tick passes
        // before setarmor saves what she wears. Players who join later, after a reload and after a
        // full restart on the same folder, must wear it.
        hub.act("join Alice", "perm Alice mango.admin", "perm Alice mango.armor.rainbow", "hold Alice 4", "tick 1",
                "cmd Alice mango setarmor", "join Bob", "cmd Alice mango reload", "join Carol");

        assertEquals(Material.LEATHER_LEGGINGS, hub.player("Bob").getInventory().getLeggings().getType());
        assertEquals(Material.LEATHER_BOOTS, hub.player("Carol").getInventory().getBoots().getType());
        hub.act("stop");
        Hub restarted = new Hub(dir, false);
        restarted.act("join Dave");
        assertEquals(Material.LEATHER_HELMET, restarted.player("Dave").getInventory().getHelmet().getType());
    }

    @Test
    void reloadReadsTheEditedServersFile(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "perm Alice mango.admin");
        // The file is overwritten so that only a server with bungee name lobby2 at slot 13
        // remains.
        Files.write(hub.folder.resolve("servers.yml"), ("SERVERS:\n  lobby:\n    BUNGEE-NAME: lobby2\n    NAME: Lobby\n    SLOT: 13\n"
                + "    MATERIAL: BEACON\n").getBytes(StandardCharsets.UTF_8));
        String out = hub.act("cmd Alice mango reload", "cmd Alice mango debug", "cmd Alice mango gui");

        assertTrue(out.contains("[to Alice] &6&lServers in Memory:\n[to Alice] &7lobby2\n[to Alice] &7Global Count"), out);
        assertEquals(Material.BEACON, hub.player("Alice").getOpenInventory().getItem(13).getType());
        // Slot 11 no longer has a server, so it now holds the placeholder pane.
        assertEquals(Material.STAINED_GLASS_PANE, hub.player("Alice").getOpenInventory().getItem(11).getType());
    }

    @Test
    void debugListsServersAndTheGlobalCount(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // The first count request goes out at tick 20, so by then the total of 1 is known.
        String out = hub.act("join Alice", "perm Alice mango.admin", "tick 20", "cmd Alice mango debug");

        assertTrue(out.contains("[to Alice] &6&lServers in Memory:\n[to Alice] &7server1\n[to Alice] &7Global Count: 1"), out);
    }

    @Test
    void enabledCustomCommandsRunTheirProcessAsThePlayer(@TempDir Path dir) throws Exception {
        // COMMANDS.TWO enabled registers servers as a top-level command that opens the selector
        // for players and refuses the console. setspawn stays unknown.
        Hub hub = new Hub(dir, false, "config.yml", "COMMANDS:\n  TWO:\n    ENABLED: true\n");
        hub.act("join Alice", "perm Alice mango.admin", "hold Alice 4", "servers");

        hub.act("cmd Alice servers");
        assertEquals("\u00a76Server Selector", hub.player("Alice").getOpenInventory().getTitle());
        assertTrue(hub.act("console servers").contains("&cThis is a player only command."));
        assertTrue(hub.act("cmd Alice setspawn").contains("[to Alice] Unknown command."));
    }

    @Test
    void joinResetsThePlayerToTheHubState(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        // A joining player gets no vanilla join message but a welcome, walk speed 0.3, flight
        // allowed and survival mode.
        String out = hub.act("join Alice", "join Bob");
        Player bob = hub.player("Bob");

        assertFalse(out.contains("joined the game"), out);
        assertTrue(out.contains("[to Bob] &6&lWelcome to Mango!"), out);
        assertEquals(0.3F, bob.getWalkSpeed());
        assertTrue(bob.getAllowFlight());
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());

        // With the welcome message turned off no welcome is sent, and a new folder has no saved
        // armour, so the helmet slot stays empty.
        Hub quiet = new Hub(dir.resolve("quiet"), false, "config.yml", "SETTINGS:\n  WELCOME-MESSAGE: false\n");
        assertFalse(quiet.act("join Alice").contains("Welcome"));
        assertNull(quiet.player("Alice").getInventory().getHelmet());
    }
}
