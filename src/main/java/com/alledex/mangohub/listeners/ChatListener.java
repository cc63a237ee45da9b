/*
 * Cancels every chat message while ServerData reports chat disabled and tells the sender why.
 * While chat is enabled the event passes untouched.
 */
package com.alledex.mangohub.listeners;

import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.util.CC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Blocks chat while SETTINGS.CHAT is false.
 */
public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (!ServerData.isChatEnabled()) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(CC.RED + "Chat is currently disabled.");
        }
    }
}
