// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Bukkit's interface with the command map's implementation behind it.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {

    private final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Registers the command under its label and aliases, each also as "prefix:name"; a label
     * that is already taken is reachable only through the prefix.
     */
    public boolean register(String label, String fallbackPrefix, Command command) {
        String prefix = fallbackPrefix.toLowerCase().trim();
        boolean registered = register(label, prefix, command, false);
        for (String alias : command.getAliases()) register(alias, prefix, command, true);
        return registered;
    }

    private boolean register(String label, String prefix, Command command, boolean alias) {
        label = label.toLowerCase().trim();
        knownCommands.put(prefix + ":" + label, command);
        if (knownCommands.containsKey(label) && (alias || knownCommands.get(label).getName().equalsIgnoreCase(label))) {
            return false;
        }
        knownCommands.put(label, command);
        return true;
    }

    public Command getCommand(String name) { return knownCommands.get(name.toLowerCase()); }

    /** Runs the line's command; false when no command of that name is registered. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        // The line is trimmed and runs of spaces collapse here, so execute never gets empty
        // arguments, while Bukkit's SimpleCommandMap splits on each single space.
        String[] parts = commandLine.trim().split(" +");
        Command command = getCommand(parts[0]);
        if (command == null) return false;
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }
}
