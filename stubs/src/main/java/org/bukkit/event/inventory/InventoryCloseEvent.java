// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryCloseEvent extends Event {

    private final HumanEntity player;

    /**
     * Bukkit's takes an InventoryView instead.
     */
    public InventoryCloseEvent(HumanEntity player) { this.player = player; }

    public HumanEntity getPlayer() { return player; }
}
