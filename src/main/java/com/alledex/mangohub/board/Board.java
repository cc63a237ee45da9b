/*
 * Gives one player a private sidebar scoreboard and redraws it from a list of strings. The
 * constructor builds a new scoreboard with a dummy objective in the sidebar slot, assigns it to
 * the player and then lets the adapter adjust it. After that, update rewrites the title and scores
 * and resets entries that were dropped.
 */
package com.alledex.mangohub.board;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * A player's own sidebar. Each line is an entry whose score places it, with an invisible colour
 * code at its end that keeps equal lines apart.
 */
public class Board {

    private final org.bukkit.scoreboard.Scoreboard scoreboard;
    private final Objective objective;
    private List<String> entries = new ArrayList<>();

    public Board(Player player, BoardAdapter adapter) {
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        objective = scoreboard.registerNewObjective("board", "dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        player.setScoreboard(scoreboard);
        adapter.onScoreboardCreate(player, scoreboard);
    }

    /** Shows the lines top to bottom in the order given; lines no longer given disappear. */
    public void update(String title, List<String> lines) {
        objective.setDisplayName(title);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            // Appending the i-th colour constant keeps two equal texts apart as separate entries.
            // Score lines.size() - i puts the first line at the top: three lines get scores 3, 2
            // and 1.
            shown.add(lines.get(i) + ChatColor.values()[i]);
            objective.getScore(shown.get(i)).setScore(lines.size() - i);
        }
        // Only entries missing from the new list are reset, so unchanged lines keep their score.
        // Then entries is replaced, so the next call compares against this one.
        entries.stream().filter(entry -> !shown.contains(entry)).forEach(scoreboard::resetScores);
        entries = shown;
    }
}
