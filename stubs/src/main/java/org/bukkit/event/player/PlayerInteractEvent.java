// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {

    private final Action action;
    private final ItemStack item;
    /**
     * Nothing reads these, while in Bukkit a DENY for the interacted block makes isCancelled true.
     */
    private Result useInteractedBlock, useItemInHand;

    public PlayerInteractEvent(Player who, Action action, ItemStack item) {
        super(who);
        this.action = action;
        this.item = item;
    }

    public Action getAction() { return action; }

    public ItemStack getItem() { return item; }

    public void setUseInteractedBlock(Result useInteractedBlock) { this.useInteractedBlock = useInteractedBlock; }

    public void setUseItemInHand(Result useItemInHand) { this.useItemInHand = useItemInHand; }
}
