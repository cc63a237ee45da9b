// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit;

public enum Material {
    AIR, BOOK, COMPASS, DIAMOND_BOOTS, DIAMOND_CHESTPLATE, DIAMOND_HELMET, DIAMOND_LEGGINGS, DIAMOND_SWORD,
    ENDER_PEARL, INK_SACK, LEATHER_BOOTS, LEATHER_CHESTPLATE, LEATHER_HELMET, LEATHER_LEGGINGS, PAPER,
    STAINED_GLASS_PANE
}
