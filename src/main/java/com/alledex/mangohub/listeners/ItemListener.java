/*
 * Reacts to a player's left or right click by matching the material of the held item against the
 * hub items and running that item's action. The branches are checked in order: ender pearl,
 * selector, discord, store, then ink sack, and only the first match runs. Matching is by material
 * alone, so any stack of that type triggers the action. If two hub items are configured with the
 * same material, only the earlier branch is reachable. The hide-players toggle keeps its state in
 * ServerData's hiding set and shows or hides every other online player to match.
 */
package com.alledex.mangohub.listeners;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.inventory.InventoryManager;
import com.alledex.mangohub.selector.SelectorGUI;
import com.alledex.mangohub.util.CC;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        // Only the four click actions get through; other actions, such as stepping on a pressure
        // plate, are ignored.
        if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

            Player player = e.getPlayer();

                // Compares against a fixed ENDER_PEARL rather than the configured enderbutt
                // material. Because it is checked first, any other hub item configured as an ender
                // pearl launches the player instead.
                if(player.getItemInHand().getType().equals(Material.ENDER_PEARL)){
                    // Cancelling and denying both uses stops the vanilla pearl throw and any block
                    // interaction.
                    e.setCancelled(true);
                    e.setUseInteractedBlock(Event.Result.DENY);
                    e.setUseItemInHand(Event.Result.DENY);

                    // Launches the player along their look direction at speed 2.5. Looking
                    // straight down gives a velocity of (0, -2.5, 0).
                    player.setVelocity(player.getLocation().getDirection().normalize().multiply(2.5));
                    if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.ENDERBUTT.ENABLED")) {
                        // Sound.valueOf throws if the configured name is not a known sound, and
                        // the effect and item refresh below are then skipped.
                        player.playSound(player.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.ENDERBUTT.SOUND")), 1.0F, 1.0F);
                    }
                    player.playEffect(EntityEffect.FIREWORK_EXPLODE);
                    // Replaces the held stack with a fresh enderbutt stack from the shared
                    // builder.
                    player.setItemInHand(InventoryManager.enderbuttItem.toItemStack());
                    player.updateInventory();
                } else if (player.getItemInHand().getType().equals(InventoryManager.selectorItem.toItemStack().getType())) {
                    new SelectorGUI().openMenu(player);
                    if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.SELECTOR.ENABLED")) {
                        player.playSound(player.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.SELECTOR.SOUND")), 1.0F, 1.0F);
                    }
                } else if (player.getItemInHand().getType().equals(InventoryManager.discordItem.toItemStack().getType())) {
                    MangoHub.getInstance().getConfig().getStringList("DISCORD.MESSAGE").forEach(s -> player.sendMessage(CC.translate(s)));
                    if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.DISCORD.ENABLED")) {
                        player.playSound(player.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.DISCORD.SOUND")), 1.0F, 1.0F);
                    }
                } else if (player.getItemInHand().getType().equals(InventoryManager.storeItem.toItemStack().getType())) {
                    MangoHub.getInstance().getConfig().getStringList("STORE.MESSAGE").forEach(s -> player.sendMessage(CC.translate(s)));
                    if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.STORE.ENABLED")) {
                        player.playSound(player.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.STORE.SOUND")), 1.0F, 1.0F);
                    }
                } else if (player.getItemInHand().getType().equals(Material.INK_SACK)) {
                    // Durability 8 is the "show players" dye, 10 the "hide players" dye
                    if (e.getItem().getDurability() == 8) {
                        // Durability 8 means the player is hiding others. This branch removes them
                        // from the hiding set and puts the durability-10 item in the hide-players
                        // slot, so the next click takes the other branch. The new item goes into
                        // InventoryManager.hidePlayersSlot, not necessarily the slot being held.
                        ServerData.getHidingPlayers().remove(player.getUniqueId());
                        player.sendMessage(CC.translate(MangoHub.getInstance().getConfig().getString("HIDE-PLAYERS.ENABLED.MESSAGE")));
                        player.getInventory().setItem(InventoryManager.hidePlayersSlot, InventoryManager.playersShownItem.toItemStack());
                        // Only players online at this moment are affected; the filter skips the
                        // player themselves.
                        Bukkit.getOnlinePlayers().stream().filter(o -> !player.equals(o)).forEach(player::showPlayer);
                        if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.HIDE-PLAYERS-ENABLED.ENABLED")) {
                            player.playSound(player.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.HIDE-PLAYERS-ENABLED.SOUND")), 1.0F, 1.0F);
                        }
                    } else if (e.getItem().getDurability() == 10) {
                        // Adds the player to the hiding set and hides everyone now online,
                        // swapping in the durability-8 item.
                        ServerData.getHidingPlayers().add(player.getUniqueId());
                        player.sendMessage(CC.translate(MangoHub.getInstance().getConfig().getString("HIDE-PLAYERS.DISABLED.MESSAGE")));
                        player.getInventory().setItem(InventoryManager.hidePlayersSlot, InventoryManager.playersHiddenItem.toItemStack());
                        Bukkit.getOnlinePlayers().stream().filter(o -> !player.equals(o)).forEach(player::hidePlayer);
                        if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.HIDE-PLAYERS-DISABLED.ENABLED")) {
                            player.playSound(player.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.HIDE-PLAYERS-DISABLED.SOUND")), 1.0F, 1.0F);
                        }
                    }
                }
        }
    }


}
