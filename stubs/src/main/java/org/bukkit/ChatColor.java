// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Colour codes are handed on to BungeeCord's chat library.
package org.bukkit;

public final class ChatColor {

    /**
     * Bukkit's ChatColor is an enum; these constants are BungeeCord's.
     */
    public static final net.md_5.bungee.api.ChatColor GREEN = net.md_5.bungee.api.ChatColor.GREEN;
    public static final net.md_5.bungee.api.ChatColor RED = net.md_5.bungee.api.ChatColor.RED;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
