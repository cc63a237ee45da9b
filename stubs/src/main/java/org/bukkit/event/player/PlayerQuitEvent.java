// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    /**
     * No quit message, unlike Bukkit's.
     */
    public PlayerQuitEvent(Player who) { super(who); }
}
