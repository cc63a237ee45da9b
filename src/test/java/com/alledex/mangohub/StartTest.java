/*
 * Starts a Hub, joins a player and stops the server. It checks the hotbar compass, the disable
 * message and that the five default YAML files were written with their default values.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void startShowsTheHubAndWritesTheDefaultFiles(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        String out = hub.act("join Alice", "look Alice", "stop");

        // Slot 4 must hold the compass, its name still in '&' colour codes as the stub prints
        // them.
        assertTrue(out.contains("4: COMPASS \"&6Server Selector &7(Right Click)\""), out);
        assertTrue(out.contains("[Mango] Mango is now disabling."), out);
        for (String file : new String[] {"config.yml", "servers.yml", "scoreboard.yml", "messages.yml", "layout.yml"}) {
            assertTrue(Files.exists(hub.folder.resolve(file)), file);
        }
        assertTrue(hub.file("config.yml").contains("SOUND: ENDERMAN_TELEPORT"));
        assertTrue(hub.file("servers.yml").contains("BUNGEE-NAME: server1"));
        assertTrue(hub.file("messages.yml").contains("Welcome to Mango!"));
    }
}
