// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// The server itself, which Bukkit leaves to an implementation: players, plug-ins, the command map,
// the tick scheduler and plug-in messaging, with what players and the console receive printed.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

    private final CommandMap commandMap = new CommandMap();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World("world");
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Messenger messenger = new Messenger();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final PrintStream out;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { print(message); }
        public boolean hasPermission(String permission) { return true; }
    };

    public Server(File root, PrintStream out) {
        this.out = out;
        this.pluginManager = new PluginManager(this, new File(root, "plugins"));
        Bukkit.setServer(this);
    }

    /** Prints a line as a player's screen or the console shows it, with colour codes as '&'. */
    public void print(String line) {
        out.println(line.replace('\u00a7', '&'));
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public Messenger getMessenger() { return messenger; }

    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

    public CommandSender getConsoleSender() { return console; }

    public Logger getLogger() { return Logger.getLogger("Minecraft"); }

    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }

    /**
     * Only an exact, case-sensitive name matches here. Bukkit's getPlayer(String) also matches
     * players whose name starts with the given text, ignoring case.
     */
    public Player getPlayer(String name) { return players.get(name); }

    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    /** Adds a player to the online list; the caller fires the join event. */
    public Player addPlayer(String name) {
        Player player = new Player(this, name, new Location(world, 0, 64, 0, 0, 0));
        players.put(name, player);
        return player;
    }

    public void removePlayer(Player player) { players.remove(player.getName()); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        try {
            if (commandMap.dispatch(sender, commandLine)) return true;
        } catch (RuntimeException e) {
            print("Could not run command \"" + commandLine + "\": " + e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }
}
