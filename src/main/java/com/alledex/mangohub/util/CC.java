/*
 * Colour constants as strings, ready for concatenation. The translate methods turn '&' codes into
 * section-sign colour codes, for one string or for a list.
 */
package com.alledex.mangohub.util;

import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

/**
 * Colour prefixes and '&' colour-code translation.
 */
public class CC {

    public static final String YELLOW = ChatColor.YELLOW.toString();
    public static final String RED = ChatColor.RED.toString();
    public static final String GOLD = ChatColor.GOLD.toString();
    public static final String GRAY = ChatColor.GRAY.toString();
    /**
     * The colour comes before bold, because in Minecraft a colour code resets formatting that came
     * earlier.
     */
    public static final String B_GOLD = GOLD + ChatColor.BOLD;

    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static List<String> translate(List<String> lines) {
        // Returns a new list and leaves the given list as it was.
        return lines.stream().map(CC::translate).collect(Collectors.toList());
    }
}
