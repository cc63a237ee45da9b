/*
 * Test harness that starts stubserver.Main on a temporary folder with the plug-in classes. It
 * captures everything the server prints in one buffer that act and sidebar read from.
 */
package com.alledex.mangohub;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import stubserver.Main;

/**
 * The stand-in server with the plug-in from target/classes, in a folder of its own. Each start
 * loads the plug-in afresh, so no state is shared between tests.
 */
class Hub {

    final Server server;
    final Path folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** files: pairs of a file name in the plug-in's folder and its text, written before the start. */
    Hub(Path dir, boolean cSuite, String... files) throws Exception {
        // Files written here before the start are read as the plug-in's configuration. A file that
        // is not given keeps its default.
        folder = dir.resolve("plugins/MangoHub");
        Files.createDirectories(folder);
        for (int i = 0; i < files.length; i += 2) {
            Files.write(folder.resolve(files[i]), files[i + 1].getBytes(UTF_8));
        }
        // An autoflushing PrintStream, so text is in the buffer as soon as it is printed.
        server = Main.start(dir.toFile(), new PrintStream(out, true, "UTF-8"), cSuite, "target/classes");
    }

    /** Runs the console actions and gives what they printed. */
    String act(String... lines) {
        // Records the buffer end so only this call's output is returned. With 120 bytes before and
        // 150 after, bytes 120 to 149 come back.
        int from = out.size();
        for (String line : lines) {
            Main.act(server, line);
        }
        return new String(out.toByteArray(), from, out.size() - from, UTF_8);
    }

    Player player(String name) {
        return server.getPlayer(name);
    }

    /** The sidebar lines top to bottom, as the player's screen shows them. */
    List<String> sidebar(String name) {
        // Keeps only printed lines that begin with two spaces and a bar, dropping those four
        // characters and the surrounding whitespace. So "  | &fOnline 1" gives "&fOnline 1".
        return Arrays.stream(act("look " + name).split("\n")).filter(line -> line.startsWith("  | "))
                .map(line -> line.substring(4).trim()).collect(Collectors.toList());
    }

    String file(String name) throws Exception {
        return new String(Files.readAllBytes(folder.resolve(name)), UTF_8);
    }
}
