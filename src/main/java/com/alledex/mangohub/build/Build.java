/*
 * Keeps one shared static list of players in build mode; isBuilder checks membership with
 * List.contains, scanning the list each time.
 */
package com.alledex.mangohub.build;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Build {

    private static List<Player> builders = new ArrayList<Player>();

    public static Boolean isBuilder(Player player) {
        return builders.contains(player);
    }

    public static List<Player> getBuilders() {
        return builders;
    }

    public static void setBuilders(List<Player> builders) {
        Build.builders = builders;
    }
}
