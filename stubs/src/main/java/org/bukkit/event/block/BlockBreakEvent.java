// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Only the player's part of the event: the stand-in server has no blocks.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * In Bukkit it extends BlockExpEvent, not PlayerEvent.
 */
public class BlockBreakEvent extends PlayerEvent {

    public BlockBreakEvent(Player who) { super(who); }
}
