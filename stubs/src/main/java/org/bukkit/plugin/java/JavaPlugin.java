// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;
    private boolean enabled;

    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public void onEnable() { }

    public void onDisable() { }

    public final Server getServer() { return server; }

    public final PluginDescriptionFile getDescription() { return description; }

    public final String getName() { return description.getName(); }

    public final File getDataFolder() { return dataFolder; }

    public final boolean isEnabled() { return enabled; }

    /**
     * Public here; in Bukkit it is protected and called by the plug-in loader.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        // An exception from onEnable or onDisable goes to the caller; Bukkit's loader catches and
        // logs it.
        if (enabled) onEnable();
        else onDisable();
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /** Reads config.yml from the data folder, with the jar's config.yml as its defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        URL defaults = getClass().getClassLoader().getResource("config.yml");
        if (defaults == null) return;
        try (InputStream stream = defaults.openStream()) {
            config.setDefaults(YamlConfiguration.loadConfiguration(stream));
        } catch (IOException e) {
            server.print("Could not read the default config.yml of " + getName() + ": " + e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            server.print("Could not save config.yml of " + getName() + ": " + e);
        }
    }
}
