// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Bukkit's interface with the plug-in loader behind it: plug-ins load from a jar or a classes
// folder through plugin.yml, enable after their softdepends, and get events by parameter type.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Server server;
    private final File pluginsFolder;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    /** Each plug-in gets its own class loader that looks in the plug-in first, as a jar would. */
    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }

            @Override
            public URL getResource(String name) {
                URL own = findResource(name);
                return own != null ? own : super.getResource(name);
            }
        };
        PluginDescriptionFile description;
        // A jar without plugin.yml throws a NullPointerException here; Bukkit throws
        // InvalidDescriptionException.
        try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        addPlugin(plugin, description);
        return plugin;
    }

    public void addPlugin(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
    }

    /** Enables every plug-in once all of its loaded softdepends are enabled. */
    public void enablePlugins() {
        List<JavaPlugin> waiting = new ArrayList<>(plugins.values());
        while (!waiting.isEmpty()) {
            for (JavaPlugin plugin : new ArrayList<>(waiting)) {
                if (plugin.getDescription().getSoftDepend().stream().noneMatch(name -> waiting.contains(plugins.get(name)))) {
                    plugin.setEnabled(true);
                    waiting.remove(plugin);
                }
            }
        }
    }

    public void disablePlugins() {
        // Disables in load order; Bukkit goes in reverse.
        for (JavaPlugin plugin : plugins.values()) plugin.setEnabled(false);
    }

    public boolean isPluginEnabled(String name) {
        return plugins.containsKey(name) && plugins.get(name).isEnabled();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found and the plug-in argument is ignored, so handlers have no
        // priority order and stay after their plug-in is disabled; Bukkit also takes private
        // @EventHandler methods, sorts them by priority and drops a plug-in's handlers when it is
        // disabled.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Handlers of the event's class or of a superclass run in order; a failing one is logged. */
    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(handler[0], event);
            } catch (Exception e) {
                server.print("Could not pass event " + event.getClass().getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
