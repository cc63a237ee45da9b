/*
 * Base for chest menus. openMenu asks the subclass for its buttons, sizes the inventory and places
 * the button items. When placeholder is set it fills empty slots with a pane, then opens the
 * inventory and records the menu in currentlyOpenedMenus. MenuListener and updateOpenMenus both
 * read that map.
 */
package com.alledex.mangohub.util.menu;

import com.alledex.mangohub.util.CC;
import com.alledex.mangohub.util.ItemBuilderUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * A chest inventory of buttons. MenuListener sends clicks in an open menu to its buttons, and
 * updateOpenMenus draws the auto-updating ones again.
 */
@Getter
@Setter
public abstract class Menu {

    /** The menu each player has open; closing the inventory removes the entry. */
    @Getter
    private static final Map<UUID, Menu> currentlyOpenedMenus = new ConcurrentHashMap<>();

    /**
     * One shared template with durability 7. Each empty slot gets its own clone from toItemStack.
     */
    private static final ItemBuilderUtils placeholderItem = new ItemBuilderUtils(Material.STAINED_GLASS_PANE).setName(" ").setDurability((short) 7);

    private final String title;
    private Map<Integer, Button> buttons = new HashMap<>();
    private boolean autoUpdate;
    private boolean updateAfterClick;
    private boolean noncancellingInventory;
    private boolean placeholder;

    public Menu(String title) {
        this.title = title;
    }

    public abstract Map<Integer, Button> getButtons(Player player);

    public abstract int size(Map<Integer, Button> buttons);

    public void openMenu(Player player) {
        // buttons is replaced on every open, so MenuListener looks up clicks in the layout that
        // was drawn last.
        buttons = getButtons(player);
        Inventory inventory = Bukkit.createInventory(player, size(buttons), CC.translate(title));
        buttons.forEach((slot, button) -> inventory.setItem(slot, button.getButtonItem(player)));
        // The placeholder flag is part of the loop condition, so when it is false no slot is
        // visited.
        for (int slot = 0; placeholder && slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) == null) {
                inventory.setItem(slot, placeholderItem.toItemStack());
            }
        }
        player.openInventory(inventory);
        // The menu is recorded after openInventory. Opening a new inventory closes the old one,
        // and the close handler then removes the player's entry, so recording first would have it
        // removed again.
        currentlyOpenedMenus.put(player.getUniqueId(), this);
    }

    public static void updateOpenMenus() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            Menu menu = currentlyOpenedMenus.get(player.getUniqueId());
            // Only auto-updating menus are reopened, which rebuilds the whole inventory from
            // getButtons.
            if (menu != null && menu.isAutoUpdate()) {
                menu.openMenu(player);
            }
        }
    }
}
