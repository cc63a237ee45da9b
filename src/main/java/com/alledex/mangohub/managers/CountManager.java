/*
 * Polls the BungeeCord proxy for player counts and stores the answers. The constructor schedules
 * requestCounts every 20 ticks, starting after a first delay of 20 ticks. Replies come back
 * through onPluginMessageReceived. It stores the network total in the static globalCount and each
 * server's count in its ServerData.
 */
package com.alledex.mangohub.managers;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.util.BungeeUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

/**
 * Asks the proxy every second for the player count of the whole network and of each server in
 * servers.yml, and keeps the answers.
 */
public class CountManager implements PluginMessageListener {

    @Getter
    private static int globalCount;

    public CountManager() {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(MangoHub.getInstance(), this::requestCounts, 20L, 20L);
    }

    /**
     * Plugin messages travel through a player's connection, so with nobody online nothing is
     * asked.
     */
    private void requestCounts() {
        // A plugin message needs a player connection to travel, and any online player will do, so
        // the first one is used.
        Player player = Bukkit.getOnlinePlayers().stream().findFirst().orElse(null);
        if (player == null) {
            return;
        }
        BungeeUtil.send(player, "PlayerCount", "ALL");
        // After the ALL request for the network total, one request goes out for each known server
        // under its bungee name.
        ServerData.getServerDataHashMap().values().forEach(data -> BungeeUtil.send(player, "PlayerCount", data.getBungeeName()));
    }

    /**
     * The map is keyed by the servers.yml key, so a count is matched to its server by bungee name.
     */
    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            // Replies on other subchannels of the same channel are ignored.
            if (!in.readUTF().equals("PlayerCount")) {
                return;
            }
            String server = in.readUTF();
            int count = in.readInt();
            if (server.equals("ALL")) {
                globalCount = count;
            }
            // Every ServerData whose bungee name matches gets the count, so two entries that share
            // a bungee name are both updated.
            ServerData.getServerDataHashMap().values().stream().filter(data -> server.equals(data.getBungeeName())).forEach(data -> data.setCount(count));
        } catch (IOException e) {
            // A short or malformed message is reported and dropped instead of being thrown to the
            // caller.
            MangoHub.getInstance().sendError("Could not read a BungeeCord message: " + e.getMessage());
        }
    }
}
