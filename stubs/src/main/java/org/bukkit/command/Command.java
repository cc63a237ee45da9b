// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

    private final String name;
    private String label;
    private List<String> aliases = new ArrayList<>();
    /**
     * Empty here, unlike Bukkit, whose default usage is a slash followed by the name.
     */
    private String usage = "";

    protected Command(String name) {
        this.name = name;
        this.label = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() { return name; }

    public String getLabel() { return label; }

    public List<String> getAliases() { return aliases; }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    public Command setUsage(String usage) {
        this.usage = usage;
        return this;
    }
}
