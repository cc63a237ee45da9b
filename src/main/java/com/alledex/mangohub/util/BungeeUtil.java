/*
 * Encodes requests for the BungeeCord proxy and sends them from a player. sendToServer builds a
 * Connect request, and send writes any subchannel with its arguments.
 */
package com.alledex.mangohub.util;

import com.alledex.mangohub.MangoHub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.entity.Player;

/**
 * Requests to the BungeeCord proxy. They travel as plugin messages on the "BungeeCord" channel
 * through a player's connection.
 */
public class BungeeUtil {

    public static void sendToServer(Player player, String server) {
        send(player, "Connect", server);
    }

    /** Writes the subchannel and its arguments one after another as UTF strings. */
    public static void send(Player player, String... data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (String value : data) {
                // writeUTF puts a two-byte length before each string. So the pair PlayerCount, ALL
                // becomes two length-prefixed strings in a row, which CountManager reads back the
                // same way with readUTF.
                out.writeUTF(value);
            }
        } catch (IOException e) {
            // The stream only writes into a byte array, and the checked exception is rethrown
            // unchecked so callers need no try block.
            throw new UncheckedIOException(e);
        }
        player.sendPluginMessage(MangoHub.getInstance(), "BungeeCord", bytes.toByteArray());
    }
}
