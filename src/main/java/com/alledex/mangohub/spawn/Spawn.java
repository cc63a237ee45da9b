/*
 * Holds the hub spawn as a static Location and keeps it in step with the SPAWN section of the
 * plugin config. setSpawnToConfig writes and saves the coordinates, then calls setSpawnFromConfig,
 * so the in-memory Location is rebuilt from exactly what was saved.
 */
package com.alledex.mangohub.spawn;

import com.alledex.mangohub.MangoHub;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Spawn {

    @Getter
    @Setter
    private static Location spawn;

    public static void setSpawnFromConfig() {
        // Only SPAWN.X is tested, so any other missing key reads as 0.0 from getDouble, or as null
        // for the world name.
        if (MangoHub.getInstance().getConfig().get("SPAWN.X") != null) {
            double x = MangoHub.getInstance().getConfig().getDouble("SPAWN.X");
            double y = MangoHub.getInstance().getConfig().getDouble("SPAWN.Y");
            double z = MangoHub.getInstance().getConfig().getDouble("SPAWN.Z");
            String world = MangoHub.getInstance().getConfig().getString("SPAWN.WORLD");
            double yaw = MangoHub.getInstance().getConfig().getDouble("SPAWN.YAW");
            double pitch = MangoHub.getInstance().getConfig().getDouble("SPAWN.PITCH");
            // Bukkit.getWorld returns null when the named world is not loaded, which leaves this
            // Location without a world.
            spawn = new Location(Bukkit.getWorld(world), x, y, z, (float)yaw, (float) pitch);
            MangoHub.getInstance().sendLog("Set the spawn location from config.");
        } else {
            MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
        }
    }

    public static void setSpawnToConfig(Player player, double x, double y, double z, World world, double yaw, double pitch) {
        MangoHub.getInstance().getConfig().set("SPAWN.X", x);
        MangoHub.getInstance().getConfig().set("SPAWN.Y", y);
        MangoHub.getInstance().getConfig().set("SPAWN.Z", z);
        MangoHub.getInstance().getConfig().set("SPAWN.WORLD", world.getName());
        MangoHub.getInstance().getConfig().set("SPAWN.YAW", yaw);
        MangoHub.getInstance().getConfig().set("SPAWN.PITCH", pitch);
        MangoHub.getInstance().saveConfig();
        // The player argument is used only for this confirmation message.
        player.sendMessage(ChatColor.GREEN + "Successfully updated the spawn location.");
        setSpawnFromConfig();
    }
}
