/*
 * Builds the hub's hotbar and armor items as shared static builders, and keeps a hotbar slot and
 * an on/off flag for each spawn item. generateSpawnItems rewrites those builders, slots and flags
 * in place from the plugin config. giveSpawnItems then reads them to put a fresh stack from each
 * enabled builder into a player's inventory. Until generateSpawnItems has run, the hardcoded
 * defaults below are what players get. ItemListener reads the same fields to recognise clicked
 * items and to swap them, so any change to a builder is seen everywhere at once.
 */
package com.alledex.mangohub.inventory;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.util.CC;
import com.alledex.mangohub.util.ItemBuilderUtils;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class InventoryManager {

    /**
     * Default names only; generateSpawnItems later overwrites the name, material, data value and
     * lore from the SELECTOR, DISCORD, STORE and ENDERBUTT config sections.
     */
    public static ItemBuilderUtils selectorItem = new ItemBuilderUtils(Material.COMPASS).setName(CC.GOLD + "Server Selector" + CC.GRAY +" (Right Click)");
    public static ItemBuilderUtils discordItem = new ItemBuilderUtils(Material.PAPER).setName(CC.GOLD + "Discord" + CC.GRAY + " (Right Click)");
    public static ItemBuilderUtils storeItem = new ItemBuilderUtils(Material.BOOK).setName(CC.GOLD + "Store" + CC.GRAY + " (Right Click)");
    /**
     * The two dye variants differ only by durability, 8 here and 10 below. generateSpawnItems
     * changes only their names and lore, never their durability, so ItemListener's checks for 8
     * and 10 keep matching them.
     */
    public static ItemBuilderUtils playersHiddenItem = new ItemBuilderUtils(Material.INK_SACK).setName(CC.GOLD + "Show Players" + CC.GRAY + " (Right Click)").setDurability((short) 8);
    public static ItemBuilderUtils playersShownItem = new ItemBuilderUtils(Material.INK_SACK).setName(CC.GOLD + "Hide Players" + CC.GRAY + " (Right Click)").setDurability((short) 10);
    public static ItemBuilderUtils enderbuttItem = new ItemBuilderUtils(Material.ENDER_PEARL).setName(CC.GOLD + "Enderbutt" + CC.GRAY +" (Right Click)");
    public static ItemBuilderUtils pvpItem = new ItemBuilderUtils(Material.DIAMOND_SWORD).setName(CC.GOLD + "PvP Mode" + CC.GRAY + " (Hold)");

    /**
     * These four armor builders are named and enchanted in generateSpawnItems, and all four share
     * the same protection and unbreaking levels. giveSpawnItems does not place them.
     */
    public static ItemBuilderUtils pvpHelmet = new ItemBuilderUtils(Material.DIAMOND_HELMET).setName(CC.GOLD + "PvP Helmet" + CC.GRAY + " (Armor)");
    public static ItemBuilderUtils pvpChestplate = new ItemBuilderUtils(Material.DIAMOND_CHESTPLATE).setName(CC.GOLD + "PvP Chestplate" + CC.GRAY + " (Armor)");
    public static ItemBuilderUtils pvpLeggings = new ItemBuilderUtils(Material.DIAMOND_LEGGINGS).setName(CC.GOLD + "PvP Leggings" + CC.GRAY + " (Armor)");
    public static ItemBuilderUtils pvpBoots = new ItemBuilderUtils(Material.DIAMOND_BOOTS).setName(CC.GOLD + "PvP Boots" + CC.GRAY + " (Armor)");

    /**
     * Hotbar indices, replaced from config in generateSpawnItems. If two enabled items share a
     * slot, the one written later in giveSpawnItems wins. For example, with the selector and the
     * pvp sword both at slot 4, the sword ends up there because it is set last.
     */
    public static int pvpSlot = 0, discordSlot = 1, storeSlot = 2, selectorSlot = 4, enderbuttSlot = 7, hidePlayersSlot = 8;

    /**
     * Enderbutt and pvp start disabled; every flag is replaced from config in generateSpawnItems.
     */
    public static boolean selectorEnabled = true, discordEnabled = true, storeEnabled = true, hidePlayersEnabled = true, enderbuttEnabled = false, pvpEnabled = false;

    /**
     * Each call builds new stacks with toItemStack and overwrites whatever sits in those slots. A
     * disabled item leaves its slot as it was, so the caller must clear the inventory first if
     * stale items should go.
     */
    public static void giveSpawnItems(Player p) {

        if (selectorEnabled) {
            p.getInventory().setItem(selectorSlot, selectorItem.toItemStack());
        }

        if (discordEnabled) {
            p.getInventory().setItem(discordSlot, discordItem.toItemStack());
        }

        if (storeEnabled) {
            p.getInventory().setItem(storeSlot, storeItem.toItemStack());
        }

        // Hands out the "Hide Players" variant, durability 10, as the starting state. ItemListener
        // swaps it for the durability-8 variant once the player hides others.
        if (hidePlayersEnabled) {
            p.getInventory().setItem(hidePlayersSlot, playersShownItem.toItemStack());
        }

        if (enderbuttEnabled) {
            p.getInventory().setItem(enderbuttSlot, enderbuttItem.toItemStack());
        }

        if (pvpEnabled) {
            p.getInventory().setItem(pvpSlot, pvpItem.toItemStack());
        }

    }

    /**
     * Reads every item setting from the plugin config and mutates the shared builders. The steps
     * run in order, so a throw partway through leaves the later builders, slots and flags at their
     * old values. Material.valueOf throws IllegalArgumentException for an unknown name, and
     * NullPointerException when the key is missing.
     */
    public static void generateSpawnItems() {
        selectorItem.setName(CC.translate(MangoHub.getInstance().getConfig().getString("SELECTOR.ITEM.NAME")));
        selectorItem.setType(Material.valueOf(MangoHub.getInstance().getConfig().getString("SELECTOR.ITEM.MATERIAL")));
        // The int is narrowed to short, so out-of-range values wrap. For example, 65544 becomes 8.
        selectorItem.setDurability((short) MangoHub.getInstance().getConfig().getInt("SELECTOR.ITEM.MATERIAL-DATA"));
        selectorItem.setLore(CC.translate(MangoHub.getInstance().getConfig().getStringList("SELECTOR.ITEM.LORE")));

        discordItem.setName(CC.translate(MangoHub.getInstance().getConfig().getString("DISCORD.ITEM.NAME")));
        discordItem.setType(Material.valueOf(MangoHub.getInstance().getConfig().getString("DISCORD.ITEM.MATERIAL")));
        discordItem.setDurability((short) MangoHub.getInstance().getConfig().getInt("DISCORD.ITEM.MATERIAL-DATA"));
        discordItem.setLore(CC.translate(MangoHub.getInstance().getConfig().getStringList("DISCORD.ITEM.LORE")));

        storeItem.setName(CC.translate(MangoHub.getInstance().getConfig().getString("STORE.ITEM.NAME")));
        storeItem.setType(Material.valueOf(MangoHub.getInstance().getConfig().getString("STORE.ITEM.MATERIAL")));
        storeItem.setDurability((short) MangoHub.getInstance().getConfig().getInt("STORE.ITEM.MATERIAL-DATA"));
        storeItem.setLore(CC.translate(MangoHub.getInstance().getConfig().getStringList("STORE.ITEM.LORE")));

        enderbuttItem.setName(CC.translate(MangoHub.getInstance().getConfig().getString("ENDERBUTT.ITEM.NAME")));
        enderbuttItem.setType(Material.valueOf(MangoHub.getInstance().getConfig().getString("ENDERBUTT.ITEM.MATERIAL")));
        enderbuttItem.setDurability((short)MangoHub.getInstance().getConfig().getInt("ENDERBUTT.ITEM.MATERIAL-DATA"));
        enderbuttItem.setLore(CC.translate(MangoHub.getInstance().getConfig().getStringList("ENDERBUTT.ITEM.LORE")));

        // Only the sword's name is configurable; its material stays diamond sword.
        pvpItem.setName(CC.translate(MangoHub.getInstance().getConfig().getString("PVP.SWORD-NAME")));

        // The ENABLED texts go on the shown-state item and the DISABLED texts on the hidden-state
        // item.
        playersShownItem.setName(CC.translate(MangoHub.getInstance().getConfig().getString("HIDE-PLAYERS.ENABLED.ITEM.NAME")));
        playersShownItem.setLore(CC.translate(MangoHub.getInstance().getConfig().getStringList("HIDE-PLAYERS.ENABLED.ITEM.LORE")));
        playersHiddenItem.setName(CC.translate(MangoHub.getInstance().getConfig().getString("HIDE-PLAYERS.DISABLED.ITEM.NAME")));
        playersHiddenItem.setLore(CC.translate(MangoHub.getInstance().getConfig().getStringList("HIDE-PLAYERS.DISABLED.ITEM.LORE")));

        pvpHelmet.setName(CC.translate(MangoHub.getInstance().getConfig().getString("PVP.ARMOR.HELMET-NAME")));
        pvpChestplate.setName(CC.translate(MangoHub.getInstance().getConfig().getString("PVP.ARMOR.CHESTPLATE-NAME")));
        pvpLeggings.setName(CC.translate(MangoHub.getInstance().getConfig().getString("PVP.ARMOR.LEGGINGS-NAME")));
        pvpBoots.setName(CC.translate(MangoHub.getInstance().getConfig().getString("PVP.ARMOR.BOOTS-NAME")));

        // Each piece reads the same two enchantment keys, so all four end up with identical
        // levels.
        pvpHelmet.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.PROTECTION"));
        pvpHelmet.addEnchant(Enchantment.DURABILITY, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.UNBREAKING"));

        pvpChestplate.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.PROTECTION"));
        pvpChestplate.addEnchant(Enchantment.DURABILITY, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.UNBREAKING"));

        pvpLeggings.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.PROTECTION"));
        pvpLeggings.addEnchant(Enchantment.DURABILITY, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.UNBREAKING"));

        pvpBoots.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.PROTECTION"));
        pvpBoots.addEnchant(Enchantment.DURABILITY, MangoHub.getInstance().getConfig().getInt("PVP.ARMOR.ENCHANTMENTS.UNBREAKING"));

        // Bukkit's getInt yields 0 for a missing key, so an absent slot setting puts that item in
        // the first hotbar slot.
        selectorSlot = MangoHub.getInstance().getConfig().getInt("SELECTOR.ITEM.HOTBAR-SLOT");
        discordSlot = MangoHub.getInstance().getConfig().getInt("DISCORD.ITEM.HOTBAR-SLOT");
        storeSlot = MangoHub.getInstance().getConfig().getInt("STORE.ITEM.HOTBAR-SLOT");
        hidePlayersSlot = MangoHub.getInstance().getConfig().getInt("HIDE-PLAYERS.HOTBAR-SLOT");
        enderbuttSlot = MangoHub.getInstance().getConfig().getInt("ENDERBUTT.HOTBAR-SLOT");
        pvpSlot = MangoHub.getInstance().getConfig().getInt("PVP.SWORD-SLOT");

        // A missing key reads as false through getBoolean and turns the item off.
        selectorEnabled = MangoHub.getInstance().getConfig().getBoolean("SELECTOR.ENABLE");
        discordEnabled = MangoHub.getInstance().getConfig().getBoolean("DISCORD.ENABLE");
        storeEnabled = MangoHub.getInstance().getConfig().getBoolean("STORE.ENABLE");
        hidePlayersEnabled = MangoHub.getInstance().getConfig().getBoolean("HIDE-PLAYERS.ENABLE");
        // These two flags are read from "ENABLED" keys, while the four above use "ENABLE".
        enderbuttEnabled = MangoHub.getInstance().getConfig().getBoolean("ENDERBUTT.ENABLED");
        pvpEnabled = MangoHub.getInstance().getConfig().getBoolean("PVP.ENABLED");

        MangoHub.getInstance().sendLog("Generated spawn items from configuration.");

    }

}
