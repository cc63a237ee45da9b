/*
 * Renders one ServerData entry as a menu button and routes the player when it is clicked.
 */
package com.alledex.mangohub.selector;

import com.alledex.mangohub.data.ServerData;
import com.alledex.mangohub.util.BungeeUtil;
import com.alledex.mangohub.util.CC;
import com.alledex.mangohub.util.menu.Button;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

@AllArgsConstructor
public class ServerButton extends Button {

    private final ServerData data;

    @Override
    public String getName(Player player) {
        return CC.translate(data.getName());
    }

    @Override
    public List<String> getDescription(Player player) {
        List<String> desc = new ArrayList<>();

        // Color codes are translated first, then %ONLINE% in every lore line is replaced with the
        // server's current count.
        data.getLore().forEach(s -> desc.add(CC.translate(s).replace("%ONLINE%", String.valueOf(data.getCount()))));

        return desc;
    }

    @Override
    public Material getMaterial(Player player) {
        // Material.valueOf throws IllegalArgumentException if the configured name does not exactly
        // match a Material constant.
        return Material.valueOf(data.getMaterial());
    }

    @Override
    public int getDamageValue(Player player) {
        return data.getMaterialData();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // The command and the Bungee transfer are independent, so a server configured with both
        // runs the command first and then sends the player.
        if (data.getClickCommand() != null) {
            player.performCommand(data.getClickCommand());
        }
        if (data.isSendUsingBungee()) {
            BungeeUtil.sendToServer(player, data.getBungeeName());
        }
    }
}
