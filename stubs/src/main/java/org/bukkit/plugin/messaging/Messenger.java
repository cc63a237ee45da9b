// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Bukkit's interface with the channel registry behind it; what a player sends goes to the proxy.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messenger {

    private final Set<String> outgoing = new HashSet<>();
    private final Map<String, PluginMessageListener> incoming = new HashMap<>();
    /** What stands on the other end of every player's connection: the proxy. */
    public PluginMessageListener proxy;

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(plugin.getName() + " " + channel);
    }

    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        // One listener per channel here, so a later one replaces it; Bukkit keeps and calls them
        // all.
        incoming.put(channel, listener);
    }

    public void sendOutgoing(Plugin source, Player player, String channel, byte[] message) {
        if (!outgoing.contains(source.getName() + " " + channel)) {
            throw new IllegalArgumentException("Plugin tried to send to a channel it is not registered to: " + channel);
        }
        if (proxy != null) proxy.onPluginMessageReceived(channel, player, message);
    }

    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        if (incoming.containsKey(channel)) incoming.get(channel).onPluginMessageReceived(channel, source, message);
    }
}
