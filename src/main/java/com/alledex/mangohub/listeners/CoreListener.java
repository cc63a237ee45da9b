/*
 * Bukkit event handlers for the hub rules. Block changes need Build.isBuilder, and damage depends
 * on each entity's PvP state from PlayerData. The hiding set in ServerData is applied to every
 * player who joins and cleared for a player who quits.
 */
package com.alledex.mangohub.listeners;

import com.alledex.mangohub.build.Build;
import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.pvp.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Keeps the hub safe: only builders change blocks, only players in PvP mode fight, and players
 * hiding others do not see those who join later.
 */
public class CoreListener implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if (!Build.isBuilder(event.getPlayer())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if (!Build.isBuilder(event.getPlayer())) {
            event.setCancelled(true);
        }
    }

    /** Damage to a player outside PvP mode, and a hit from one, are cancelled. */
    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if (!isInPvP(event.getEntity())) {
            event.setCancelled(true);
        }
        // Both checks run, so a victim outside PvP mode or a damager outside it cancels the hit. A
        // zombie hitting a player in PvP mode passes, because non-players count as in PvP.
        if (event instanceof EntityDamageByEntityEvent && !isInPvP(((EntityDamageByEntityEvent) event).getDamager())) {
            event.setCancelled(true);
        }
    }

    private boolean isInPvP(Entity entity) {
        // getByUuid never returns null, so a player looked up for the first time gets new data
        // with pvP false and is treated as outside PvP.
        return !(entity instanceof Player) || PlayerData.getByUuid(entity.getUniqueId()).isPvP();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Every online player in the hiding set hides the newcomer, so their view stays free of
        // later joiners too.
        Bukkit.getOnlinePlayers().stream().filter(other -> ServerData.getHidingPlayers().contains(other.getUniqueId()))
                .forEach(other -> other.hidePlayer(event.getPlayer()));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Removing the UUID on quit means a player who rejoins sees everyone again.
        ServerData.getHidingPlayers().remove(event.getPlayer().getUniqueId());
    }
}
