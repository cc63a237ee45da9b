// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent extends PlayerEvent {

    /**
     * No kick reason or leave message.
     */
    public PlayerKickEvent(Player who) { super(who); }
}
