/*
 * Keeps one shared instance that owns the plugin's four YAML files (servers, scoreboard, messages,
 * layout), each held as a File plus its loaded FileConfiguration. setup must run first, because
 * every getter, save, reload and getDesc reads fields that stay null until then. setup creates
 * each missing file, loads it, and then calls handleNewFile, which writes default content into
 * servers, scoreboard or messages only when setup just created that file. Edits made through the
 * getters stay in memory until the matching save method writes them. A reload method replaces the
 * held configuration with a fresh read from disk.
 */
package com.alledex.mangohub.data;

import com.alledex.mangohub.MangoHub;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class MangoFileManager {

    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance always
     * returns this one object.
     */
    static MangoFileManager instance = new MangoFileManager();

    public static MangoFileManager getInstance() {return instance;}

    Plugin plugin;

    /**
     * Set only when setup itself created the file, and read by handleNewFile to decide what to
     * seed. If createNewFile fails, the flag stays false, so no defaults are written. layout.yml
     * has no flag, so a new layout file stays empty.
     */
    private boolean justCreatedServers = false;
    private boolean justCreatedScoreboard = false;
    private boolean justCreatedLang = false;

    FileConfiguration servers;
    File serversFile;

    FileConfiguration board;
    File boardFile;

    FileConfiguration lang;
    File langFile;

    FileConfiguration layout;
    File layoutFile;

    private MangoFileManager() { }

    public void setup(Plugin plugin) {

        this.plugin = plugin;

        MangoHub.getInstance().sendLog("Attempting to setup the configuration files.");

        serversFile = new File(plugin.getDataFolder(), "servers.yml");
        if (!serversFile.exists()) {
            try {
                serversFile.createNewFile();
                justCreatedServers = true;
            } catch (IOException e) {
                MangoHub.getInstance().sendError("Can not create servers.yml");
            }
        }

        // Loading happens after the existence check, so a file created just now loads as an empty
        // configuration that handleNewFile can then fill.
        servers = YamlConfiguration.loadConfiguration(serversFile);

        boardFile = new File(plugin.getDataFolder(), "scoreboard.yml");
        if (!boardFile.exists()) {
            try {
                boardFile.createNewFile();
                justCreatedScoreboard = true;
            } catch (IOException e) {
                MangoHub.getInstance().sendError("Can not create scoreboard.yml");
            }
        }

        board = YamlConfiguration.loadConfiguration(boardFile);

        langFile = new File(plugin.getDataFolder(), "messages.yml");
        if (!langFile.exists()) {
            try {
                langFile.createNewFile();
                justCreatedLang = true;
            } catch (IOException e) {
                MangoHub.getInstance().sendError("Can not create messages.yml");
            }
        }

        lang = YamlConfiguration.loadConfiguration(langFile);

        layoutFile = new File(plugin.getDataFolder(), "layout.yml");
        if (!layoutFile.exists()) {
            try {
                layoutFile.createNewFile();
            } catch (IOException e) {
                MangoHub.getInstance().sendError("Can not create layout.yml");
            }
        }

        layout = YamlConfiguration.loadConfiguration(layoutFile);

        // Runs after all four loads, so each seeding block writes into a configuration that is
        // already loaded.
        handleNewFile();

    }

    public FileConfiguration getServers() { return servers; }

    public FileConfiguration getBoard() { return board; }

    public FileConfiguration getLang() { return lang; }

    public FileConfiguration getLayout() { return layout; }

    /**
     * A failed save is only logged, not thrown. The unsaved changes stay in the in-memory
     * configuration, so a later save can retry them.
     */
    public void saveServers() {
        try {
            servers.save(serversFile);
        } catch (IOException e) {
            Bukkit.getServer().getLogger().severe(ChatColor.RED
                    + "Could not save servers.yml!");
        }
    }

    public void saveLang() {
        try {
            lang.save(langFile);
        } catch (IOException e) {
            Bukkit.getServer().getLogger().severe(ChatColor.RED
                    + "Could not save messages.yml!");
        }
    }

    public void saveBoard() {
        try {
            board.save(boardFile);
        } catch (IOException e) {
            Bukkit.getServer().getLogger().severe(ChatColor.RED
                    + "Could not save scoreboard.yml!");
        }
    }

    public void saveLayout() {
        try {
            layout.save(layoutFile);
        } catch (IOException e) {
            Bukkit.getServer().getLogger().severe(ChatColor.RED
                    + "Could not save layout.yml!");
        }
    }

    /**
     * Swaps in a new configuration object, so callers that kept an earlier getServers() result
     * still see the old data.
     */
    public void reloadServers() {
        servers = YamlConfiguration.loadConfiguration(serversFile);
    }

    public void reloadBoard() {
        board = YamlConfiguration.loadConfiguration(boardFile);
    }

    public void reloadLang() {
        lang = YamlConfiguration.loadConfiguration(langFile);
    }

    public void reloadLayout() {
        layout = YamlConfiguration.loadConfiguration(layoutFile);
    }

    public PluginDescriptionFile getDesc() {
        return plugin.getDescription();
    }

    /**
     * Each block writes its defaults through the getter and saves at once, so they reach disk
     * during setup. The flags are never reset here, so calling this again while a flag is true
     * rewrites those default keys and saves over any edits.
     */
    public void handleNewFile() {

        if(justCreatedServers) {

            MangoHub.getInstance().sendLog("Creating selector.yml file and filling content.");

            // Section key "1" becomes the registry key in ServerData. For example, SERVERS.1.SLOT
            // = 11 ends up as that entry's slot.
            getServers().set("SERVERS.1.BUNGEE-NAME", "server1");
            getServers().set("SERVERS.1.NAME", "&a&lServer 1");
            getServers().set("SERVERS.1.SLOT", 11);
            getServers().set("SERVERS.1.MATERIAL", "DIAMOND_CHESTPLATE");
            getServers().set("SERVERS.1.MATERIAL-DATA", 0);
            getServers().set("SERVERS.1.COMMAND", "bc joinqueue server1");
            getServers().set("SERVERS.1.LORE", Arrays.asList("&eOnline:&f %ONLINE%", "&7", "&6Click to connect to this server."));
            getServers().set("SERVERS.1.SEND-BUNGEE", true);

            saveServers();

        }

        if(justCreatedScoreboard) {

            MangoHub.getInstance().sendLog("Creating scoreboard.yml file and filling content.");

            // Stored as an ordinary key named "#" whose value is this text.
            getBoard().set("#", "If our plugin cSuite is not enabled, your scoreboard will use the NEW format.");
            getBoard().set("BOARD.TITLE.NEW", "&6&lMango");
            getBoard().set("BOARD.TITLE.OLD", "&e&lMango");

            getBoard().set("BOARD.LINES.NEW", Arrays.asList("&7&m-------------------------", "&fRank:", "%RANK_COLOR%%RANK_NAME%","", "&fOnline:", "&6%ONLINE%","", "&7www.example-network.example", "&7&m-------------------------"));
            getBoard().set("BOARD.LINES.OLD", Arrays.asList("&7&m-------------------------", "&fRank:", "%RANK_COLOR%%RANK_NAME%","", "&fOnline:", "&6%ONLINE%","", "&7www.example-network.example", "&7&m-------------------------"));
            saveBoard();

        }

        if(justCreatedLang) {

            MangoHub.getInstance().sendLog("Creating messages.yml file and filling content.");

            getLang().set("WELCOME-MESSAGE", Arrays.asList("&7", "&6&lWelcome to Mango!", "&fUse the Server Selector to get started!", "&7"));
            saveLang();

        }

    }

    public boolean isJustCreatedServers() {
        return justCreatedServers;
    }

    /**
     * Lets other code clear or set the flag that handleNewFile checks for servers.yml.
     */
    public void setJustCreatedServers(boolean justCreatedServers) {
        this.justCreatedServers = justCreatedServers;
    }

}
