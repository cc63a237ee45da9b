/*
 * Starts up the hub plugin. On enable it stores the shared static instance, writes config
 * defaults, and loads spawn, armour, servers and spawn items from the config. It then wires up
 * BungeeCord messaging, listeners, commands and repeating tasks. Config flags switch on the PvP
 * task, the custom commands and the scoreboard, and the cSuite flag is set if that plugin is
 * present. registerCommand adds each command straight into the server's CommandMap, and other
 * classes reach the plugin through the static instance.
 */
package com.alledex.mangohub;

import com.alledex.mangohub.armor.Armor;
import com.alledex.mangohub.armor.RainbowArmor;
import com.alledex.mangohub.board.Scoreboard;
import com.alledex.mangohub.commands.Custom1Command;
import com.alledex.mangohub.commands.Custom2Command;
import com.alledex.mangohub.commands.Custom3Command;
import com.alledex.mangohub.commands.Custom4Command;
import com.alledex.mangohub.commands.Custom5Command;
import com.alledex.mangohub.commands.MangoCommands;
import com.alledex.mangohub.data.MangoFileManager;
import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.inventory.InventoryManager;
import com.alledex.mangohub.listeners.ChatListener;
import com.alledex.mangohub.listeners.CoreListener;
import com.alledex.mangohub.listeners.ItemListener;
import com.alledex.mangohub.listeners.PlayerJoinEventListener;
import com.alledex.mangohub.managers.BoardManager;
import com.alledex.mangohub.managers.CountManager;
import com.alledex.mangohub.pvp.PvPTask;
import com.alledex.mangohub.spawn.Spawn;
import com.alledex.mangohub.util.CC;
import com.alledex.mangohub.util.menu.Menu;
import com.alledex.mangohub.util.menu.MenuListener;

import java.lang.reflect.Field;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.plugin.java.JavaPlugin;

public class MangoHub extends JavaPlugin {

    /**
     * Assigned in onEnable before any config loader runs, because Armor reads the config through
     * this instance.
     */
    @Getter
    @Setter
    private static MangoHub instance;

    @Getter
    @Setter
    private CountManager countManager;

    /**
     * Reflective handle to the server's commandMap field. It is looked up on the first
     * registerCommand call and reused afterwards.
     */
    private static Field commandMapField;

    /**
     * True only if the cSuite plugin was already enabled when onEnable ran; nothing here resets
     * it.
     */
    @Getter
    @Setter
    private boolean cSuite = false;

    @Getter
    private BoardManager boardManager;

    @Override
    public void onEnable() {
        sendLog("Mango is now enabling.");
        instance = this;

        // copyDefaults followed by saveConfig writes any default keys missing from config.yml, so
        // the getBoolean and getItemStack reads below find them.
        getConfig().options().copyDefaults(true);
        saveConfig();
        MangoFileManager.getInstance().setup(this);

        // Armor.setArmorFromConfig reads through MangoHub.getInstance(), so this block must stay
        // after instance is assigned.
        Spawn.setSpawnFromConfig();
        Armor.setArmorFromConfig();
        ServerData.getServersFromConfig();
        InventoryManager.generateSpawnItems();

        // The same CountManager is kept for the getter and also receives incoming BungeeCord
        // messages. The outgoing registration lets the plugin send on that channel.
        countManager = new CountManager();
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", countManager);

        registerCommand(new MangoCommands());
        Bukkit.getPluginManager().registerEvents(new PlayerJoinEventListener(), this);
        Bukkit.getPluginManager().registerEvents(new CoreListener(), this);
        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
        Bukkit.getPluginManager().registerEvents(new ItemListener(), this);
        Bukkit.getPluginManager().registerEvents(new MenuListener(), this);
        // Refreshes open menus every 20 ticks, starting after a 20-tick delay.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, Menu::updateOpenMenus, 20L, 20L);

        if (Bukkit.getPluginManager().isPluginEnabled("cSuite")) {
            setCSuite(true);
            sendLog("cSuite has been detected and will be used.");
        }
        if(getConfig().getBoolean("PVP.ENABLED")) {
            new PvPTask(this).runTaskTimer(this, 0L, 20L);
            sendLog("The PvP mode task has been enabled.");
        }

        setupCustomCommands();
        RainbowArmor.armorTask();

        if(getConfig().getBoolean("SETTINGS.BOARD")) {
            setBoardManager(new BoardManager(new Scoreboard()));
            sendLog("The board should now be working.");
        }
    }

    /**
     * Stores the manager and runs it off the main thread at the adapter's interval, with no
     * initial delay. Each call starts its own repeating task.
     */
    public void setBoardManager(BoardManager boardManager) {
        this.boardManager = boardManager;
        long interval = this.boardManager.getAdapter().getInterval();
        getServer().getScheduler().runTaskTimerAsynchronously(this, this.boardManager, 0L, interval);
    }

    @Override
    public void onDisable() {
        sendLog("Mango is now disabling.");
    }

    public void sendLog(String message) {
        Bukkit.getConsoleSender().sendMessage(CC.YELLOW + "[Mango] " + message);
    }

    public void sendError(String message) {
        Bukkit.getConsoleSender().sendMessage(CC.RED + "[Mango] " + message);
    }

    private void registerCommand(Command cmd) {
        // Uses the plugin's name as the fallback prefix, so each command can also be reached as
        // pluginname:command.
        registerCommand(cmd, getName());
    }

    /**
     * Each of the five commands is registered only when its own ENABLED flag is true. A flag that
     * is absent and has no default reads as false.
     */
    private void setupCustomCommands() {
        if(getConfig().getBoolean("COMMANDS.ONE.ENABLED")) registerCommand(new Custom1Command());
        if(getConfig().getBoolean("COMMANDS.TWO.ENABLED")) registerCommand(new Custom2Command());
        if(getConfig().getBoolean("COMMANDS.THREE.ENABLED")) registerCommand(new Custom3Command());
        if(getConfig().getBoolean("COMMANDS.FOUR.ENABLED")) registerCommand(new Custom4Command());
        if(getConfig().getBoolean("COMMANDS.FIVE.ENABLED")) registerCommand(new Custom5Command());
        sendLog("Any custom commands that are enabled are now registered.");
    }

    /**
     * Any failure, such as a server class with no commandMap field, is printed and the command is
     * left unregistered. The method never throws.
     */
    public void registerCommand(Command cmd, String fallback) {
        try {
            // The server's CommandMap is not exposed by the API, so it is read reflectively
            if (commandMapField == null) {
                commandMapField = Bukkit.getServer().getClass().getDeclaredField("commandMap");
                commandMapField.setAccessible(true);
            }
            CommandMap commandMap = (CommandMap) commandMapField.get(Bukkit.getServer());
            commandMap.register(cmd.getName(), fallback, cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
