// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

    /** Undyed leather's brown. */
    private static final Color UNDYED = Color.fromRGB(0xA06540);

    private Color color = UNDYED;

    public Color getColor() { return color; }

    public void setColor(Color color) { this.color = color == null ? UNDYED : color; }

    @Override
    public LeatherArmorMeta clone() { return (LeatherArmorMeta) super.clone(); }
}
