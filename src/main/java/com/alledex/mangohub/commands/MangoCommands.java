/*
 * Handles the /mango admin command and its aliases. Only players with mango.admin get past the
 * checks. The first argument is matched without regard to case and sends the call on to spawn
 * setup, build-mode toggling, armor capture, the selector menu, teleporting to spawn, reloading
 * configuration, or a debug listing. A missing or unknown subcommand prints the usage list.
 */
package com.alledex.mangohub.commands;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.armor.Armor;
import com.alledex.mangohub.build.Build;
import com.alledex.mangohub.data.MangoFileManager;
import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.inventory.InventoryManager;
import com.alledex.mangohub.managers.CountManager;
import com.alledex.mangohub.selector.SelectorGUI;
import com.alledex.mangohub.spawn.Spawn;
import com.alledex.mangohub.util.CC;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class MangoCommands extends Command {

    public MangoCommands() {
        super("mango");

        // Any of these aliases reaches the same execute method as "mango".
        this.setAliases(Arrays.asList("hubplugin", "mangohub", "hubcore"));
        this.setUsage(ChatColor.RED + "/mango");
    }
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Console senders are turned away with true, so no usage is printed for them.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only player can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        // Players without the permission get a harmless green line instead of an error, and no
        // subcommand runs.
        if (!player.hasPermission("mango.admin")) {
            sender.sendMessage(ChatColor.GREEN + "It's one of your five a day!");
            return true;
        }

        if (args.length == 0) {
            sendUsage(player);
            return true;
        }

        if (args[0].equalsIgnoreCase("setSpawn")) {
            // Saves the player's current coordinates, world, yaw and pitch, so the spawn also
            // keeps the direction the player is facing.
            Spawn.setSpawnToConfig(player, player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ(), player.getLocation().getWorld(), player.getLocation().getYaw(), player.getLocation().getPitch());
        } else if (args[0].equalsIgnoreCase("build")) {
            // Toggles the player in Build's shared list; the add only happens when the player is
            // absent, so this path never makes duplicates.
            if (Build.getBuilders().contains(player)) {
                Build.getBuilders().remove(player);
                player.sendMessage(ChatColor.RED + "You can no longer build.");
            } else {
                Build.getBuilders().add(player);
                player.sendMessage(ChatColor.GREEN + "You can now build.");
            }
        } else if (args[0].equalsIgnoreCase("setArmor")) {
            Armor.setArmorToConfig(player);
        } else if (args[0].equalsIgnoreCase("gui")) {
            new SelectorGUI().openMenu(player);
        } else if (args[0].equalsIgnoreCase("spawn")) {
            if (Spawn.getSpawn() != null) {
                player.teleport(Spawn.getSpawn());
            } else {
                // When no spawn is set, the notice goes to the plugin log through sendLog, and the
                // player who ran the command sees nothing.
                MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
            }
        }  else if (args[0].equalsIgnoreCase("reload")) {
            // The config, servers, board and lang files are reloaded first, and the server data,
            // spawn items and armor are rebuilt after them. If any rebuild reads these files,
            // moving it above the reloads would make it use the old contents.
            MangoHub.getInstance().reloadConfig();
            MangoFileManager.getInstance().reloadServers();
            MangoFileManager.getInstance().reloadBoard();
            MangoFileManager.getInstance().reloadLang();
            ServerData.getServersFromConfig();
            InventoryManager.generateSpawnItems();
            Armor.setArmorFromConfig();
            player.sendMessage(ChatColor.GREEN + "Reloaded Mango configurations.");
        } else if (args[0].equalsIgnoreCase("debug")) {
            // Lists the bungee name of every server held in ServerData's map, then the current
            // global count, for checking what was loaded.
            player.sendMessage(CC.B_GOLD + "Servers in Memory:");
            for (String server : ServerData.getServerDataHashMap().keySet()) {
                player.sendMessage(CC.GRAY + ServerData.getByName(server).getBungeeName());
            }
            player.sendMessage(CC.GRAY + "Global Count: " + CountManager.getGlobalCount());

        } else {
            sendUsage(player);
        }

        // Every subcommand that gets this far, including usage for unknown input, returns false.
        return false;
    }

    /**
     * Usage lines are shown in lowercase, which works because subcommand matching ignores case.
     * The empty gold lines at each end act as spacers around the block.
     */
    public void sendUsage(Player sender) {
        sender.sendMessage(CC.GOLD + "");
        sender.sendMessage(CC.B_GOLD + "Mango Commands");
        sender.sendMessage(CC.GRAY + "/mango setspawn");
        sender.sendMessage(CC.GRAY + "/mango setarmor");
        sender.sendMessage(CC.GRAY + "/mango build");
        sender.sendMessage(CC.GRAY + "/mango gui");
        sender.sendMessage(CC.GRAY + "/mango spawn");
        sender.sendMessage(CC.GRAY + "/mango reload");
        sender.sendMessage(CC.GRAY + "/mango debug");
        sender.sendMessage(CC.GOLD + "");
    }
}
