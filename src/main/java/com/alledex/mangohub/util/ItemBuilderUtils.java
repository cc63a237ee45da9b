/*
 * Mutable builder around one ItemStack. Each setter changes that stack in place and returns this
 * for chaining, and toItemStack hands out clones of it.
 */
package com.alledex.mangohub.util;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A template item. Every toItemStack call gives a new copy, so items handed out earlier keep their
 * look when the template changes.
 */
public class ItemBuilderUtils {

    private final ItemStack item;

    public ItemBuilderUtils(Material material) {
        this.item = new ItemStack(material);
    }

    public ItemBuilderUtils setType(Material material) {
        item.setType(material);
        return this;
    }

    public ItemBuilderUtils setDurability(short durability) {
        item.setDurability(durability);
        return this;
    }

    public ItemBuilderUtils setName(String name) {
        // Each meta setter reads the meta, changes it and writes it back with setItemMeta, so the
        // change reaches the held stack.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilderUtils setLore(List<String> lore) {
        ItemMeta meta = item.getItemMeta();
        meta.setLore(lore);
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilderUtils addEnchant(Enchantment enchantment, int level) {
        ItemMeta meta = item.getItemMeta();
        // Passing true lets the level go above the enchantment's normal maximum.
        meta.addEnchant(enchantment, level, true);
        item.setItemMeta(meta);
        return this;
    }

    /**
     * Returns a clone, so a later change to the template does not reach stacks already handed out.
     */
    public ItemStack toItemStack() {
        return item.clone();
    }
}
