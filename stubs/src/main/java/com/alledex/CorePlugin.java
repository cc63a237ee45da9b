// Stand-in for the cSuite plug-in, which no registry here serves: a rank per player for the board.
package com.alledex;

import com.alledex.mineman.PlayerManager;

import org.bukkit.plugin.java.JavaPlugin;

public class CorePlugin extends JavaPlugin {

    private static CorePlugin instance;
    private final PlayerManager playerManager = new PlayerManager();

    public static CorePlugin getInstance() { return instance; }

    public PlayerManager getPlayerManager() { return playerManager; }

    @Override
    public void onEnable() { instance = this; }
}
