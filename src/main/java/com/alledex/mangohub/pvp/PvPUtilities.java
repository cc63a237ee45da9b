/*
 * Applies and undoes the PvP loadout once PvPTask decides a player has confirmed the switch.
 * Enabling sets the flag in the player's PlayerData and adds them to the shared PvP player
 * collection. It then makes them mutually visible with everyone in that collection, strips
 * effects, items and flight, and equips the configured armor, a sword and Speed. Disabling clears
 * the flag and collection membership, restores spawn items and state, and returns the player to
 * the stored spawn location when one is set.
 */
package com.alledex.mangohub.pvp;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.inventory.InventoryManager;
import com.alledex.mangohub.spawn.Spawn;
import com.alledex.mangohub.util.CC;
import com.alledex.mangohub.util.ItemBuilderUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PvPUtilities implements Listener {

    public static void handlePvPEnable(Player player) {
        PlayerData.getByName(player.getName()).setPvP(true);
        // The player is added before the visibility loop, so the loop also visits the player's own
        // entry.
        PlayerData.getPvpPlayers().add(player);

        ItemBuilderUtils sword = new ItemBuilderUtils(Material.DIAMOND_SWORD);

        sword.setName(ChatColor.translateAlternateColorCodes('&', MangoHub.getInstance().getConfig().getString("PVP.SWORD-NAME")));
        // DAMAGE_ALL is Sharpness, applied here at level 1.
        sword.addEnchant(Enchantment.DAMAGE_ALL, 1);

        for (Player pvpPlayer : PlayerData.getPvpPlayers()) {
            if (!player.canSee(pvpPlayer)) {
                player.showPlayer(pvpPlayer);
            }
            if (!pvpPlayer.canSee(player)) {
                pvpPlayer.showPlayer(player);
            }
        }

        MangoHub.getInstance().getConfig().getStringList("PVP.ENABLED-MSG").forEach(msg -> player.sendMessage(CC.translate(msg)));

        for (PotionEffect effect : player.getActivePotionEffects()) {
            player.removePotionEffect(effect.getType());
        }
        // The inventory is cleared before the armor and sword are set below, so clearing does not
        // wipe the new loadout.
        player.getInventory().clear();
        player.setAllowFlight(false);
        player.setFlying(false);

        // Amplifier 1 means Speed II, and Integer.MAX_VALUE ticks makes it last until
        // handlePvPDisable removes it.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
        player.getInventory().setHelmet(InventoryManager.pvpHelmet.toItemStack());
        player.getInventory().setChestplate(InventoryManager.pvpChestplate.toItemStack());
        player.getInventory().setLeggings(InventoryManager.pvpLeggings.toItemStack());
        player.getInventory().setBoots(InventoryManager.pvpBoots.toItemStack());

        player.getInventory().setItem(MangoHub.getInstance().getConfig().getInt("PVP.SWORD-SLOT"), sword.toItemStack());
    }

    public static void handlePvPDisable(Player player) {
        // This also resets the entry counter, so a player who picks up the sword again must go
        // through the full confirmation again.
        PlayerData.getByName(player.getName()).setPvpModeConfirmation(0);
        PlayerData.getByName(player.getName()).setPvP(false);
        PlayerData.getPvpPlayers().remove(player);
        MangoHub.getInstance().getConfig().getStringList("PVP.DISABLED").forEach(msg -> player.sendMessage(CC.translate(msg)));

        player.getInventory().setHelmet(null);
        player.getInventory().setChestplate(null);
        player.getInventory().setLeggings(null);
        player.getInventory().setBoots(null);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.setAllowFlight(true);
        // 0.2 is the default Bukkit walk speed.
        player.setWalkSpeed(0.2f);
        player.setHealth(20.0D);
        player.setFoodLevel(20);
        InventoryManager.giveSpawnItems(player);

        // Without a stored spawn the player stays where they are, and the console gets the setup
        // reminder.
        if (Spawn.getSpawn() != null) {
            player.teleport(Spawn.getSpawn());
        } else {
            MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
            MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
            MangoHub.getInstance().sendLog("You need to set the spawn location using /mango setspawn.");
        }
    }
}
