// Stand-in for the BungeeCord proxy, which no registry here serves: it answers the requests a hub
// sends on the "BungeeCord" channel from the players it tracks (those in the hub and those it sent
// elsewhere).
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class BungeeProxy implements PluginMessageListener {

    /** The name the proxy knows the hub under. */
    public static final String HUB = "hub";

    private final Server server;
    /** Player name to the server the proxy sent that player to. */
    final Map<String, String> elsewhere = new LinkedHashMap<>();

    BungeeProxy(Server server) { this.server = server; }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        if (!channel.equals("BungeeCord")) return;
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
            String subchannel = in.readUTF();
            // Any target name is accepted, while BungeeCord moves the player only to a server it
            // knows.
            if (subchannel.equals("Connect")) {
                String target = in.readUTF();
                server.print("[proxy] " + player.getName() + " moves to " + target);
                Main.quit(server, player);
                elsewhere.put(player.getName(), target);
            } else if (subchannel.equals("PlayerCount")) {
                String target = in.readUTF();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                out.writeUTF("PlayerCount");
                out.writeUTF(target);
                out.writeInt(count(target));
                server.getMessenger().dispatchIncomingMessage(player, channel, bytes.toByteArray());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int count(String target) {
        int hub = server.getOnlinePlayers().size();
        if (target.equals("ALL")) return hub + elsewhere.size();
        // Any other name counts 0, where BungeeCord sends no answer for a server it does not know.
        return (target.equals(HUB) ? hub : 0) + (int) elsewhere.values().stream().filter(target::equals).count();
    }
}
