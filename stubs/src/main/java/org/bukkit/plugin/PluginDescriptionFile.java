// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Read from plugin.yml: name, version, main and softdepend.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final String name, version, main;
    private final List<String> softDepend = new ArrayList<>();

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        this.name = pluginName;
        this.version = pluginVersion;
        this.main = mainClass;
    }

    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> map = new Yaml().load(stream);
        // A missing key becomes the text "null"; Bukkit throws InvalidDescriptionException
        // instead.
        this.name = String.valueOf(map.get("name"));
        this.version = String.valueOf(map.get("version"));
        this.main = String.valueOf(map.get("main"));
        if (map.get("softdepend") instanceof List) {
            for (Object plugin : (List<?>) map.get("softdepend")) softDepend.add(String.valueOf(plugin));
        }
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    public List<String> getSoftDepend() { return softDepend; }
}
