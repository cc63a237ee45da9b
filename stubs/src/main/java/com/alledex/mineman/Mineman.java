// Stand-in for the cSuite plug-in, which no registry here serves: a rank per player for the board.
package com.alledex.mineman;

import org.bukkit.ChatColor;

public class Mineman {

    private Rank rank = new Rank("Default", ChatColor.translateAlternateColorCodes('&', "&7"));
    private boolean canOldFormat;

    public Rank getRank() { return rank; }

    public void setRank(Rank rank) { this.rank = rank; }

    public boolean isCanOldFormat() { return canOldFormat; }

    public void setCanOldFormat(boolean canOldFormat) { this.canOldFormat = canOldFormat; }
}
