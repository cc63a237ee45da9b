/*
 * Routes inventory events to menus through Menu.currentlyOpenedMenus. A click goes to the button
 * in the clicked raw slot, and closing the inventory removes the player's entry.
 */
package com.alledex.mangohub.util.menu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Hands clicks in an open {@link Menu} to the button in that slot, and forgets a menu once closed.
 */
public class MenuListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        Menu menu = Menu.getCurrentlyOpenedMenus().get(player.getUniqueId());
        if (menu == null) {
            return;
        }
        // The click is cancelled unless the menu opts out, so items cannot be moved in or out of a
        // menu.
        if (!menu.isNoncancellingInventory()) {
            event.setCancelled(true);
        }
        // Raw slots count from the top inventory, so a click in the player's own inventory below
        // has a number past the menu size and normally finds no button.
        Button button = menu.getButtons().get(event.getRawSlot());
        if (button == null) {
            return;
        }
        button.clicked(player, event.getRawSlot(), event.getClick());
        // The menu is reopened only if it is still the one recorded for the player, so a button
        // that opened another menu is not drawn over.
        if (menu.isUpdateAfterClick() && Menu.getCurrentlyOpenedMenus().get(player.getUniqueId()) == menu) {
            menu.openMenu(player);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        Menu.getCurrentlyOpenedMenus().remove(event.getPlayer().getUniqueId());
    }
}
