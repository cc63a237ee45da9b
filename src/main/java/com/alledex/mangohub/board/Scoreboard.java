/*
 * Supplies the hub scoreboard's title and lines by reading templates from the board file held by
 * MangoFileManager and filling in placeholders. When isCSuite is on, the player's Mineman record
 * is looked up and its isCanOldFormat flag picks the OLD or NEW title and line keys, with online
 * count and rank placeholders filled. Otherwise the NEW keys are used and getLine fills the global
 * count plus one count placeholder per known server. Boards refresh every 20 ticks, and the create
 * and pre-loop hooks do nothing.
 */
package com.alledex.mangohub.board;

import com.alledex.CorePlugin;
import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.data.MangoFileManager;
import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.managers.CountManager;
import com.alledex.mineman.Mineman;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Scoreboard implements BoardAdapter {

    /**
     * Taken from the singleton when the object is built and only handed out through getPlugin.
     */
    private final MangoHub plugin = MangoHub.getInstance();

    @Override
    public List<String> getScoreboard(Player player, Board board) {
        // The Board argument is not used; the lines depend only on the player.
        return mainBoard(player);
    }

    @Override
    public void preLoop() {
    }

    @Override
    public String getTitle(Player player) {
        // The OLD title is chosen only when isCSuite is on and the player's record allows the old
        // format; every other case falls to NEW. Brackets are stripped before '&' codes are
        // translated, so "&6[Hub]" becomes "&6Hub" and then gold "Hub".
        if (MangoHub.getInstance().isCSuite()) {
            Mineman mineman = CorePlugin.getInstance().getPlayerManager().getPlayer(player.getUniqueId());
            if (mineman.isCanOldFormat()) {
                return ChatColor.translateAlternateColorCodes('&', MangoFileManager.getInstance().getBoard().getString("BOARD.TITLE.OLD")
                        .replace("[", "").replace("]", ""));
            }
            return ChatColor.translateAlternateColorCodes('&', MangoFileManager.getInstance().getBoard().getString("BOARD.TITLE.NEW")
                    .replace("[", "").replace("]", ""));
        }
        return ChatColor.translateAlternateColorCodes('&', MangoFileManager.getInstance().getBoard().getString("BOARD.TITLE.NEW")
                .replace("[", "").replace("]", ""));
    }

    /**
     * Builds a new list on every call, one entry per configured line and in config order. Colour
     * codes are translated before placeholders are replaced, so any '&' inside a substituted value
     * is left as it is.
     */
    public List<String> mainBoard(Player player) {
        List<String> board = new LinkedList<>();
        if (MangoHub.getInstance().isCSuite()) {
            Mineman mineman = CorePlugin.getInstance().getPlayerManager().getPlayer(player.getUniqueId());
            if (mineman.isCanOldFormat()) {
                for (String line : MangoFileManager.getInstance().getBoard().getStringList("BOARD.LINES.OLD")) {
                    // For example, "&7Online: %ONLINE%" with a global count of 42 gives "§7Online:
                    // 42".
                    board.add(ChatColor.translateAlternateColorCodes('&', line)
                            .replace("%ONLINE%", String.valueOf(CountManager.getGlobalCount()))
                            .replace("%RANK_NAME%", mineman.getRank().getName())
                            .replace("%RANK_COLOR%", mineman.getRank().getColor())
                    );
                }
            } else {
                for (String line : MangoFileManager.getInstance().getBoard().getStringList("BOARD.LINES.NEW")) {
                    board.add(ChatColor.translateAlternateColorCodes('&', line)
                            .replace("%ONLINE%", String.valueOf(CountManager.getGlobalCount()))
                            .replace("%RANK_NAME%", mineman.getRank().getName())
                            .replace("%RANK_COLOR%", mineman.getRank().getColor())
                    );
                }
            }
        } else {
            // Without isCSuite, rank placeholders are not replaced here; only the counts that
            // getLine handles are filled in.
            for (String line : MangoFileManager.getInstance().getBoard().getStringList("BOARD.LINES.NEW")) {
                board.add(getLine(line));
            }
        }
        return board;
    }

    @Override
    public long getInterval() {
        // 20 ticks, about one second at Bukkit's normal tick rate.
        return 20L;
    }

    @Override
    public void onScoreboardCreate(Player player, org.bukkit.scoreboard.Scoreboard scoreboard) {
    }

    public MangoHub getPlugin() {
        return plugin;
    }

    /**
     * Replaces %ONLINE% with the global count and then, for each entry in ServerData's map,
     * replaces "%ONLINE_" + bungee name + "%" with that server's count. For example, a server with
     * bungee name "Lobby" and count 7 turns "%ONLINE_Lobby%" into "7". A placeholder whose name
     * matches no loaded server stays in the text unchanged.
     */
    public String getLine(String string) {
        string = ChatColor.translateAlternateColorCodes('&', string);
        string = string.replace("%ONLINE%", String.valueOf(CountManager.getGlobalCount()));
        for (String server : ServerData.getServerDataHashMap().keySet()) {
            ServerData data = ServerData.getByName(server);
            string = string.replace("%ONLINE_" + data.getBungeeName() + "%", String.valueOf(data.getCount()));
        }
        return string;
    }

}
