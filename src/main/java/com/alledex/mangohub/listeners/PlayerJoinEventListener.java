/*
 * Resets a joining player to the hub's starting state, then gives optional armor and the spawn
 * items. It then teleports them to the stored spawn, sends the welcome text and registers a
 * scoreboard for them. The inventory is cleared before the armor and spawn items go in, so nothing
 * carried over from an earlier session remains. The kick and quit handlers undo the scoreboard
 * registration keyed by UUID.
 */
package com.alledex.mangohub.listeners;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.armor.Armor;
import com.alledex.mangohub.board.Board;
import com.alledex.mangohub.data.MangoFileManager;
import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.inventory.InventoryManager;
import com.alledex.mangohub.spawn.Spawn;
import com.alledex.mangohub.util.CC;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinEventListener implements Listener {

    @EventHandler
    public void onPlayerJoinEvent(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // Passing null suppresses the server-wide join broadcast.
        event.setJoinMessage(null);

        // Removes each active effect by its type.
        player.getActivePotionEffects().forEach(potionEffect -> player.removePotionEffect(potionEffect.getType()));
        player.getInventory().clear();
        // 0.3 is above Bukkit's default walk speed of 0.2.
        player.setWalkSpeed(0.3F);
        // The game mode comes first, because switching to survival takes the flight ability away.
        player.setGameMode(GameMode.SURVIVAL);
        player.setAllowFlight(true);

        if (ServerData.isArmorEnabled()) {
            player.getInventory().setHelmet(Armor.getHelmet());
            player.getInventory().setChestplate(Armor.getChestplate());
            player.getInventory().setLeggings(Armor.getLeggings());
            player.getInventory().setBoots(Armor.getBoots());
        }

        InventoryManager.giveSpawnItems(player);

        // With no spawn set, the player stays where they joined and the console gets the reminder
        // three times on every join.
        if (Spawn.getSpawn() != null) {
            player.teleport(Spawn.getSpawn());
        } else {
            MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
            MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
            MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
        }

        if (ServerData.isWelcomeMessageEnabled()) {
            MangoFileManager.getInstance().getLang().getStringList("WELCOME-MESSAGE").forEach(s -> player.sendMessage(CC.translate(s)));
        }

        // The board manager may be null. put replaces any board already stored under this UUID.
        if (MangoHub.getInstance().getBoardManager() != null) {
            MangoHub.getInstance().getBoardManager().getPlayerBoards().put(player.getUniqueId(), new Board(player, MangoHub.getInstance().getBoardManager().getAdapter()));
        }

    }

    @EventHandler
    public void onKick(PlayerKickEvent event) {
        Player player = event.getPlayer();

        if (MangoHub.getInstance().getBoardManager() != null) {
            MangoHub.getInstance().getBoardManager().getPlayerBoards().remove(player.getUniqueId());
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        if (MangoHub.getInstance().getBoardManager() != null) {
            MangoHub.getInstance().getBoardManager().getPlayerBoards().remove(player.getUniqueId());
        }
    }

}
