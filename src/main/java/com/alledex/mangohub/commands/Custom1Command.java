/*
 * Registers a command whose name is read from COMMANDS.ONE.NAME in the plugin config. When a
 * player runs it with no arguments, the player runs the command stored in COMMANDS.ONE.PROCESS.
 * Console senders get a red error and false; with arguments nothing happens, and true is returned.
 */
package com.alledex.mangohub.commands;

import com.alledex.mangohub.MangoHub;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Custom1Command extends Command {

    public Custom1Command() {
        // The name is read once, when the object is built, so a config change needs a new instance
        // to rename the command.
        super(MangoHub.getInstance().getConfig().getString("COMMANDS.ONE.NAME"));
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "This is a player only command.");
            return false;
        }

        Player player = (Player) sender;
        if (args.length == 0) {
            player.performCommand(MangoHub.getInstance().getConfig().getString("COMMANDS.ONE.PROCESS"));
        }

        return true;
    }

}
