// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// YAML is handed on to SnakeYAML; item stacks are written as maps tagged "==".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing or unreadable file gives an empty configuration, as in Bukkit. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            config.load(reader);
        } catch (Exception e) {
            if (file.exists()) e.printStackTrace();
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        config.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        return config;
    }

    private void load(Reader reader) {
        Object root = new Yaml().load(reader);
        // A top level that is a list or a scalar loads as empty here, while Bukkit rejects it with
        // InvalidConfigurationException.
        if (root instanceof Map) fill(this, (Map<?, ?>) root);
    }

    private static void fill(ConfigurationSection section, Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Any map with a "==" key becomes an ItemStack here, whatever type it names, while
            // Bukkit resolves the named type through ConfigurationSerialization.
            if (value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
                value = ItemStack.deserialize((Map<?, ?>) value);
            } else if (value instanceof Map) {
                ConfigurationSection child = new ConfigurationSection();
                fill(child, (Map<?, ?>) value);
                value = child;
            }
            section.set(String.valueOf(entry.getKey()), value);
        }
    }

    @Override
    public void save(File file) throws IOException {
        if (options().copyDefaults() && defaults != null) copyDefaults(this, defaults);
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        // An empty configuration is written as {} here, while Bukkit writes an empty file instead.
        Files.write(file.toPath(), new Yaml(dumper).dump(toMap(this)).getBytes(StandardCharsets.UTF_8));
    }

    private static void copyDefaults(ConfigurationSection section, ConfigurationSection defaults) {
        Map<String, Object> own = section.getValues(false);
        for (Map.Entry<String, Object> entry : defaults.getValues(false).entrySet()) {
            Object value = own.get(entry.getKey());
            if (value == null) {
                value = entry.getValue() instanceof ConfigurationSection ? new ConfigurationSection() : entry.getValue();
                section.set(entry.getKey(), value);
            }
            if (value instanceof ConfigurationSection && entry.getValue() instanceof ConfigurationSection) {
                copyDefaults((ConfigurationSection) value, (ConfigurationSection) entry.getValue());
            }
        }
    }

    private static Map<String, Object> toMap(ConfigurationSection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : section.getValues(false).entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ConfigurationSection) value = toMap((ConfigurationSection) value);
            if (value instanceof ItemStack) value = ((ItemStack) value).serialize();
            map.put(entry.getKey(), value);
        }
        return map;
    }
}
