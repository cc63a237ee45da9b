// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() { return options; }

    public void setDefaults(ConfigurationSection defaults) { this.defaults = defaults; }

    public abstract void save(File file) throws IOException;
}
