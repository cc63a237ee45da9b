// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {

    private final HumanEntity whoClicked;
    private final int rawSlot;
    private final ClickType click;

    /**
     * Bukkit builds it from an InventoryView, not the clicker.
     */
    public InventoryClickEvent(HumanEntity whoClicked, int rawSlot, ClickType click) {
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }

    public int getRawSlot() { return rawSlot; }

    public ClickType getClick() { return click; }
}
