// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

    final Map<String, Integer> scores = new LinkedHashMap<>();
    private String displayName = "";
    private DisplaySlot displaySlot;

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public DisplaySlot getDisplaySlot() { return displaySlot; }

    /**
     * Unlike Bukkit, this does not take the slot away from another objective that holds it, so
     * getObjective then returns the first one registered.
     */
    public void setDisplaySlot(DisplaySlot slot) { this.displaySlot = slot; }

    public Score getScore(String entry) { return new Score(this, entry); }
}
