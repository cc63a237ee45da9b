// Stand-in for a Minecraft server and its players, which no registry here serves: it loads and
// enables the plug-ins, then reads one action a line (see the README) until "stop" or the end of
// input, printing what players and the console receive.
package stubserver;

import com.alledex.CorePlugin;
import com.alledex.mineman.Mineman;
import com.alledex.mineman.Rank;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Main {

    /** Arguments: the plug-in jars (or classes folders), and --csuite to enable the cSuite stand-in. */
    public static void main(String[] args) throws Exception {
        List<String> plugins = new ArrayList<>(Arrays.asList(args));
        boolean cSuite = plugins.remove("--csuite");
        Server server = start(new File("."), System.out, cSuite, plugins.toArray(new String[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        boolean running;
        do {
            line = in.readLine();
            try {
                running = act(server, line == null ? "stop" : line);
            } catch (RuntimeException e) {
                server.print("Could not carry out \"" + line + "\": " + e);
                running = line != null;
            }
        } while (running);
    }

    public static Server start(File root, PrintStream out, boolean cSuite, String... plugins) throws Exception {
        Server server = new Server(root, out);
        server.getMessenger().proxy = new BungeeProxy(server);
        if (cSuite) {
            server.getPluginManager().addPlugin(new CorePlugin(), new PluginDescriptionFile("cSuite", "1.0", CorePlugin.class.getName()));
        }
        for (String plugin : plugins) server.getPluginManager().loadPlugin(new File(plugin));
        server.getPluginManager().enablePlugins();
        return server;
    }

    /** Runs one console action; false once the server has stopped. */
    public static boolean act(Server server, String line) {
        if (line.trim().isEmpty()) return true;
        String[] a = line.trim().split(" +");
        Player p = a.length > 1 ? server.getPlayer(a[1]) : null;
        String rest = a.length > 2 ? line.trim().split(" +", 3)[2] : "";
        if (p == null && a.length > 1 && !a[0].matches("join|console|tick")) {
            server.print("No player " + a[1] + " is online.");
            return true;
        }
        switch (a[0]) {
            case "join":
                if (p != null) break;
                p = server.addPlayer(a[1]);
                ((BungeeProxy) server.getMessenger().proxy).elsewhere.remove(a[1]);
                PlayerJoinEvent join = new PlayerJoinEvent(p, ChatColor.translateAlternateColorCodes('&', "&e" + a[1] + " joined the game."));
                server.getPluginManager().callEvent(join);
                if (join.getJoinMessage() != null) server.getOnlinePlayers().forEach(o -> o.sendMessage(join.getJoinMessage()));
                break;
            case "quit":
                quit(server, p);
                break;
            case "kick":
                if (!call(server, new PlayerKickEvent(p))) quit(server, p);
                break;
            case "perm":
                p.addPermission(a[2]);
                break;
            case "cmd":
                p.performCommand(rest.replaceFirst("^/", ""));
                break;
            case "console":
                server.dispatchCommand(server.getConsoleSender(), line.trim().split(" +", 2)[1]);
                break;
            case "chat":
                // Changes a listener makes to the message, format or recipients are never read:
                // the raw text goes to every online player, unlike a real server, which formats
                // and sends it by the event.
                if (!call(server, new AsyncPlayerChatEvent(p, rest))) {
                    server.getOnlinePlayers().forEach(o -> o.sendMessage("<" + a[1] + "> " + rest));
                }
                break;
            case "hold":
                p.getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
                break;
            case "click":
                ItemStack hand = p.getItemInHand();
                call(server, new PlayerInteractEvent(p, rest.equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR, hand.getType() == Material.AIR ? null : hand));
                break;
            case "slot":
                click(server, p, Integer.parseInt(a[2]));
                break;
            case "close":
                p.closeInventory();
                break;
            case "move":
                Location at = p.getLocation();
                p.teleport(new Location(a.length > 7 ? server.getWorld(a[7]) : at.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
                        a.length > 6 ? Float.parseFloat(a[5]) : at.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : at.getPitch()));
                break;
            case "break":
                server.print(call(server, new BlockBreakEvent(p)) ? "[" + a[1] + " may not break that block]" : "[" + a[1] + " broke a block]");
                break;
            case "place":
                server.print(call(server, new BlockPlaceEvent(p)) ? "[" + a[1] + " may not place a block]" : "[" + a[1] + " placed a block]");
                break;
            case "hit":
                hit(server, p, server.getPlayer(a[2]));
                break;
            case "tick":
                // The scheduler advances only here, one tick per step, rather than twenty times a
                // second as on a running server.
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.getScheduler().tick();
                break;
            case "look":
                look(server, p);
                break;
            case "rank":
                if (CorePlugin.getInstance() == null) {
                    server.print("cSuite is not enabled: start with --csuite.");
                    break;
                }
                Mineman mineman = CorePlugin.getInstance().getPlayerManager().getPlayer(p.getUniqueId());
                mineman.setRank(new Rank(a[2], ChatColor.translateAlternateColorCodes('&', a[3])));
                mineman.setCanOldFormat(a.length > 4 && a[4].equals("old"));
                break;
            case "stop":
                server.getPluginManager().disablePlugins();
                return false;
            default:
                server.print("Unknown action: " + line);
        }
        return true;
    }

    /** Calls the event and tells whether it was cancelled. */
    private static boolean call(Server server, Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    static void quit(Server server, Player player) {
        // No quit message is broadcast, where a real server sends the one the quit event carries.
        call(server, new PlayerQuitEvent(player));
        player.closeInventory();
        server.removePlayer(player);
        server.print("[" + player.getName() + " left the hub]");
    }

    /** A click on a slot of the open inventory; if nothing cancels it, the player takes the item. */
    private static void click(Server server, Player p, int slot) {
        Inventory open = p.getOpenInventory();
        if (open == null) {
            server.print("[" + p.getName() + " has no inventory open]");
            return;
        }
        ItemStack item = open.getItem(slot);
        if (!call(server, new InventoryClickEvent(p, slot, ClickType.LEFT)) && item != null && p.getOpenInventory() == open) {
            // The item goes into the first empty slot of the player's own inventory, where a real
            // server puts it on the cursor.
            open.setItem(slot, null);
            p.getInventory().setItem(p.getInventory().firstEmpty(), item);
            server.print("[" + p.getName() + " took " + item + "]");
        }
    }

    private static void hit(Server server, Player damager, Player victim) {
        // Damage is always 1 and comes straight off health, with no armour, death or respawn as on
        // a real server.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, 1);
        if (call(server, event)) {
            server.print("[" + damager.getName() + " cannot hurt " + victim.getName() + "]");
        } else {
            victim.setHealth(victim.getHealth() - event.getDamage());
            server.print("[" + damager.getName() + " hurt " + victim.getName() + ": health " + victim.getHealth() + "]");
        }
    }

    /** Prints what the player's screen shows. */
    private static void look(Server server, Player p) {
        PlayerInventory inv = p.getInventory();
        server.print("== " + p.getName() + " at " + p.getLocation());
        server.print("game mode " + p.getGameMode() + ", flight " + (p.getAllowFlight() ? "allowed" : "not allowed") + (p.isFlying() ? " (flying)" : "")
                + ", walk speed " + p.getWalkSpeed() + ", health " + p.getHealth() + ", food " + p.getFoodLevel() + ", velocity " + p.getVelocity());
        server.print("effects: " + p.getActivePotionEffects());
        server.print("armour: helmet " + inv.getHelmet() + ", chestplate " + inv.getChestplate() + ", leggings " + inv.getLeggings() + ", boots " + inv.getBoots());
        server.print("hotbar, holding slot " + inv.getHeldItemSlot() + ":");
        for (int i = 0; i < inv.getSize(); i++) {
            if (inv.getItem(i) != null) server.print("  " + i + ": " + inv.getItem(i));
        }
        Inventory open = p.getOpenInventory();
        if (open != null) {
            server.print("open: \"" + open.getTitle() + "\", " + open.getSize() + " slots:");
            for (int i = 0; i < open.getSize(); i++) {
                if (open.getItem(i) != null) server.print("  " + i + ": " + open.getItem(i));
            }
        }
        Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            server.print("sidebar: " + sidebar.getDisplayName());
            p.getScoreboard().getEntries().stream().sorted((x, y) -> sidebar.getScore(y).getScore() - sidebar.getScore(x).getScore())
                    .forEach(entry -> server.print("  | " + entry.replaceAll("(\u00a7.)+$", "")));
        }
        List<String> unseen = new ArrayList<>();
        server.getOnlinePlayers().stream().filter(o -> !p.canSee(o)).forEach(o -> unseen.add(o.getName()));
        server.print("cannot see: " + unseen);
    }
}
