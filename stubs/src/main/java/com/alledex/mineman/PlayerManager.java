// Stand-in for the cSuite plug-in, which no registry here serves: a rank per player for the board.
package com.alledex.mineman;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerManager {

    private final Map<UUID, Mineman> players = new HashMap<>();

    /** Every player has a profile; a new one holds the default rank and the new format. */
    public Mineman getPlayer(UUID uuid) { return players.computeIfAbsent(uuid, id -> new Mineman()); }
}
