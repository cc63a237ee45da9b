/*
 * Holds PvP state for each player in a static map keyed by UUID, with entries created on first
 * lookup. It also keeps one shared static list of players.
 */
package com.alledex.mangohub.pvp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * PvP state per player, kept by UUID so that a lookup by name or by UUID gives the same object.
 */
@Getter
@Setter
public class PlayerData {

    private static final Map<UUID, PlayerData> players = new HashMap<>();

    @Getter
    private static final List<Player> pvpPlayers = new ArrayList<>();

    /** Named so that Lombok gives isPvP and setPvP. */
    private boolean pvP;
    private int pvpModeConfirmation;
    private int pvpLeaveConfirmation;

    /** Never null: a player without data gets new data. */
    public static PlayerData getByUuid(UUID uuid) {
        // computeIfAbsent creates and stores the data only once, so repeated lookups return the
        // same object.
        return players.computeIfAbsent(uuid, id -> new PlayerData());
    }

    public static PlayerData getByName(String name) {
        // Resolves the name to the online player's UUID, so it shares its data with getByUuid.
        return getByUuid(Bukkit.getPlayer(name).getUniqueId());
    }
}
