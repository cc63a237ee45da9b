/*
 * Runnable that redraws boards. Each run calls adapter.preLoop once. Then, for every online player
 * with an entry in playerBoards, it passes the adapter's title and lines to Board.update.
 */
package com.alledex.mangohub.managers;

import com.alledex.mangohub.board.Board;
import com.alledex.mangohub.board.BoardAdapter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Scheduled every adapter interval: refreshes the board of each online player that has one.
 */
@Getter
public class BoardManager implements Runnable {

    private final BoardAdapter adapter;
    private final Map<UUID, Board> playerBoards = new ConcurrentHashMap<>();

    public BoardManager(BoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.preLoop();
        for (Player player : Bukkit.getOnlinePlayers()) {
            Board board = playerBoards.get(player.getUniqueId());
            // Online players with no board in the map are skipped, and a board whose player is
            // offline is not touched.
            if (board != null) {
                board.update(adapter.getTitle(player), adapter.getScoreboard(player, board));
            }
        }
    }
}
