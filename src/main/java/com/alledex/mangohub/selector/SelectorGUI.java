/*
 * Builds the server selector menu from the static ServerData registry, placing one ServerButton
 * per configured server at that server's slot. The title, size and optional glass filler all come
 * from ServerData.
 */
package com.alledex.mangohub.selector;

import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.util.menu.Button;
import com.alledex.mangohub.util.menu.Menu;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class SelectorGUI extends Menu {

    public SelectorGUI() {
        super(ServerData.getSelectorName());
        this.setAutoUpdate(true);
        this.setUpdateAfterClick(false);
        this.setNoncancellingInventory(false);

        if (ServerData.isGlassEnabled()) {
            this.setPlaceholder(true);
        }
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // Buttons are keyed by slot, so if two servers share a slot only one survives, decided by
        // HashMap iteration order.
        for (String server : ServerData.getServerDataHashMap().keySet()) {
            ServerData data = ServerData.getByName(server);
            buttons.put(data.getSlot(), new ServerButton(data));
        }
        return buttons;
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        // The size comes from configuration and ignores how many buttons there are.
        return ServerData.getSelectorSize();
    }
}
