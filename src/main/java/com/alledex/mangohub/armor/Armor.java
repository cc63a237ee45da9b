/*
 * Holds the default hub armour as shared static items, loaded from the ARMOR config section when
 * SETTINGS.ARMOR is true. setArmorToConfig captures what a player wears, saves it and reloads the
 * fields from the config, so with the flag on the fields match the file.
 */
package com.alledex.mangohub.armor;

import com.alledex.mangohub.MangoHub;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Armor {

    @Getter
    @Setter
    private static ItemStack helmet;

    @Getter
    @Setter
    private static ItemStack chestplate;

    @Getter
    @Setter
    private static ItemStack leggings;

    @Getter
    @Setter
    private static ItemStack boots;

    /**
     * When SETTINGS.ARMOR is false, nothing is read and all four fields keep their previous
     * values, which are null until a load runs. A missing key gives null for that piece.
     */
    public static void setArmorFromConfig() {
        if(MangoHub.getInstance().getConfig().getBoolean("SETTINGS.ARMOR")) {

            helmet = MangoHub.getInstance().getConfig().getItemStack("ARMOR.HELMET");
            chestplate = MangoHub.getInstance().getConfig().getItemStack("ARMOR.CHESTPLATE");
            leggings = MangoHub.getInstance().getConfig().getItemStack("ARMOR.LEGGINGS");
            boots = MangoHub.getInstance().getConfig().getItemStack("ARMOR.BOOTS");

            MangoHub.getInstance().sendLog("Armor has been updated from the config.");
        }
    }

    /**
     * An empty slot is written as null, which removes that key, so the matching field becomes null
     * after the reload.
     */
    public static void setArmorToConfig(Player player) {

        MangoHub.getInstance().getConfig().set("ARMOR.HELMET", player.getInventory().getHelmet());
        MangoHub.getInstance().getConfig().set("ARMOR.CHESTPLATE", player.getInventory().getChestplate());
        MangoHub.getInstance().getConfig().set("ARMOR.LEGGINGS", player.getInventory().getLeggings());
        MangoHub.getInstance().getConfig().set("ARMOR.BOOTS", player.getInventory().getBoots());

        MangoHub.getInstance().sendLog("Armor has been updated within the config.");
        player.sendMessage(ChatColor.GREEN + "The default armor has been updated.");

        // Saving before the reload makes file and fields agree, but the reload does nothing while
        // SETTINGS.ARMOR is off.
        MangoHub.getInstance().saveConfig();
        setArmorFromConfig();
    }


}
