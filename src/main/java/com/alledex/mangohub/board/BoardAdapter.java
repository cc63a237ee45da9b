package com.alledex.mangohub.board;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Supplies what a player's board shows: called once when the board is created, then refreshed
 * every getInterval() ticks, with preLoop() run before each pass over the players.
 */
public interface BoardAdapter {

	/**
	 * Called on initialisation of a scoreboard
	 *
	 * @param player the {@link Player} to initialise
	 * @param scoreboard the {@link org.bukkit.scoreboard.Scoreboard} to modify
	 */
	void onScoreboardCreate(Player player, org.bukkit.scoreboard.Scoreboard scoreboard);

	/**
	 * Get the scoreboard title
	 *
	 * @param player the {@link Player} to get
	 * @return the scoreboard title
	 */
	String getTitle(Player player);

	/**
	 * Get the scoreboard text
	 *
	 * @param player the {@link Player} to get
	 * @param board the {@link Board} being updated
	 * @return the scoreboard text
	 */
	List<String> getScoreboard(Player player, Board board);

	/**
	 * Specify the interval in ticks between
	 * each scoreboard update (ex: 20L)
	 *
	 * @return the interval
	 */
	long getInterval();

	/**
	 * Called once before iterating over the players.
	 */
	void preLoop();

}
