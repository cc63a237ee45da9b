/*
 * Abstract menu slot. Subclasses supply a name, lore, material and damage value for each player,
 * and getButtonItem builds a new item from them. clicked receives the slot and the click type.
 */
package com.alledex.mangohub.util.menu;

import com.alledex.mangohub.util.ItemBuilderUtils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * One slot of a {@link Menu}: how it looks to a player and what a click on it does.
 */
public abstract class Button {

    public abstract String getName(Player player);

    public abstract List<String> getDescription(Player player);

    public abstract Material getMaterial(Player player);

    public abstract int getDamageValue(Player player);

    public abstract void clicked(Player player, int slot, ClickType clickType);

    public ItemStack getButtonItem(Player player) {
        // The damage value is cast to short and set as durability, which is how an item's variant
        // is chosen, so one button can look different to each player.
        return new ItemBuilderUtils(getMaterial(player)).setName(getName(player)).setLore(getDescription(player))
                .setDurability((short) getDamageValue(player)).toItemStack();
    }
}
