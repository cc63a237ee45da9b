/*
 * Runs over every online player on each run of the task and moves them into or out of PvP mode
 * depending on whether the held item is a diamond sword. Two counters in PlayerData hold off the
 * switch: holding the sword advances the entry counter, and letting go advances the leave counter.
 * Each counter resets to zero as soon as its condition breaks. When a counter already equals 3,
 * PvPUtilities performs the actual switch and the counter is cleared.
 */
package com.alledex.mangohub.pvp;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.util.CC;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@AllArgsConstructor
public class PvPTask extends BukkitRunnable {

    private final MangoHub plugin;

    @Override
    public void run() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            PlayerData data = PlayerData.getByUuid(p.getUniqueId());
            // Entering pvp only
            if (!data.isPvP()) {
                if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
                    // Counter 0 becomes 1 and shows 3, then 2 shows 2, then 3 shows 1, so only the
                    // fourth consecutive run holding the sword enables PvP.
                    if (data.getPvpModeConfirmation() == 3) {
                        PvPUtilities.handlePvPEnable(p);
                        data.setPvpModeConfirmation(0);
                    } else {
                        data.setPvpModeConfirmation(data.getPvpModeConfirmation() + 1);
                        int timeLeft = 4 - data.getPvpModeConfirmation();
                        p.sendMessage(CC.translate(MangoHub.getInstance().getConfig().getString("PVP.ENTERING")).replace("%TIME%", String.valueOf(timeLeft)));

                        if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.PVP.ENTERING.ENABLED")) {
                            p.playSound(p.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.PVP.ENTERING.SOUND")), 1, 1);
                        }
                    }
                } else {
                    data.setPvpModeConfirmation(0);
                }
            }
            // leaving pvp only
            if (data.isPvP()) {
                if (!p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {

                    if (data.getPvpLeaveConfirmation() == 3) {
                        PvPUtilities.handlePvPDisable(p);
                        data.setPvpLeaveConfirmation(0);
                    } else {
                        // Unlike entry, this is computed before the increment, yet it shows the
                        // same 3, 2, 1 sequence before disabling on the fourth run.
                        int timeLeft = 3 - data.getPvpLeaveConfirmation();
                        p.sendMessage(CC.translate(MangoHub.getInstance().getConfig().getString("PVP.LEAVING")).replace("%TIME%", String.valueOf(timeLeft)));
                        data.setPvpLeaveConfirmation(data.getPvpLeaveConfirmation() + 1);

                        if (MangoHub.getInstance().getConfig().getBoolean("SOUNDS.PVP.LEAVING.ENABLED")) {
                            p.playSound(p.getLocation(), Sound.valueOf(MangoHub.getInstance().getConfig().getString("SOUNDS.PVP.LEAVING.SOUND")), 1, 1);
                        }
                    }
                } else {
                    data.setPvpLeaveConfirmation(0);
                }
            }

        }
    }
}
