/*
 * Registers a command named by COMMANDS.FIVE.NAME; when a player runs it without arguments, the
 * player runs the COMMANDS.FIVE.PROCESS command from config. Non-player senders get a red error.
 */
package com.alledex.mangohub.commands;

import com.alledex.mangohub.MangoHub;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Custom5Command extends Command {

    public Custom5Command() {
        super(MangoHub.getInstance().getConfig().getString("COMMANDS.FIVE.NAME"));
    }
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "This is a player only command.");
            return false;
        }

        Player player = (Player) sender;
        if (args.length == 0) {
            player.performCommand(MangoHub.getInstance().getConfig().getString("COMMANDS.FIVE.PROCESS"));
        } else {
            // With any arguments, the player is only sent the command's label in red, and nothing
            // is run.
            player.sendMessage(ChatColor.RED+ getLabel());
        }
        // False is returned both after running the configured command and after sending the label.
        return false;
    }

}
