// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Bukkit's interface with its memory section behind it: values under dotted paths, with defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {

    protected final Map<String, Object> map = new LinkedHashMap<>();
    protected ConfigurationSection defaults;

    /**
     * deep is ignored here, so nested paths such as A.B never appear, while Bukkit lists them when
     * deep is true.
     */
    public Set<String> getKeys(boolean deep) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(map.keySet()));
    }

    /** This section's own values, without its defaults. */
    public Map<String, Object> getValues(boolean deep) {
        return new LinkedHashMap<>(map);
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        Object value = dot < 0 ? map.get(path) : null;
        if (dot >= 0 && map.get(path.substring(0, dot)) instanceof ConfigurationSection) {
            value = ((ConfigurationSection) map.get(path.substring(0, dot))).get(path.substring(dot + 1));
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /** A null value removes the path. */
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) map.remove(path);
            else map.put(path, value);
            return;
        }
        String key = path.substring(0, dot);
        if (!(map.get(key) instanceof ConfigurationSection)) {
            if (value == null) return;
            map.put(key, new ConfigurationSection());
        }
        ((ConfigurationSection) map.get(key)).set(path.substring(dot + 1), value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Every element is turned into text here, a null becoming "null", while Bukkit's
        // getStringList keeps only strings and primitive wrappers.
        if (get(path) instanceof List) {
            for (Object value : (List<?>) get(path)) list.add(String.valueOf(value));
        }
        return list;
    }

    public ItemStack getItemStack(String path) {
        Object value = get(path);
        return value instanceof ItemStack ? (ItemStack) value : null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }
}
