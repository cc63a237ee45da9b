/*
 * Cycles a colour through the spectrum and dresses each online player who has mango.armor.rainbow
 * and is not in PvP mode in a full set of leather armour dyed that colour. One scheduled task
 * repeats every 2 ticks. Each run advances a shared counter, picks the matching RGB value and
 * fills all four armour slots with fresh items from getColorArmor. The counter and colour live in
 * public static fields, so every player sees the same shade and the state carries over between
 * runs.
 */
package com.alledex.mangohub.armor;

import com.alledex.mangohub.MangoHub;
import com.alledex.mangohub.pvp.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class RainbowArmor {

    /**
     * Current colour components, each kept within the 0–255 range that Color.fromRGB requires.
     * Their starting values are overwritten on the first run, because time starts at 59 and that
     * value has its own case.
     */
    public static int r;
    public static int g;
    public static int b = 20;
    /**
     * Step counter for the cycle, covering 59 down to 28, so a full loop is 32 runs or 64 ticks.
     * If other code sets it outside 28–59, no case matches and both the colour and the counter
     * stay frozen.
     */
    public static int time = 59;

    /**
     * Schedules the task with no delay and a 2-tick period. A second call would add another task
     * advancing the same counter, so the colours would move twice as fast.
     */
    public static void armorTask() {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(MangoHub.getInstance(), new Runnable() {

            @Override
            public void run() {
                // Steps through the colour wheel from 59 down to 28, then starts over
                switch (time) {
                    // The last step sets pink and jumps back to 59 instead of decrementing, so the
                    // next run shows pure red again.
                    case 28:
                        r = 255;
                        g = 0;
                        b = 128;
                        time = 59;
                        break;
                    case 29:
                        r = 255;
                        g = 0;
                        b = 179;
                        time--;
                        break;
                    case 30:
                        r = 255;
                        g = 0;
                        b = 247;
                        time--;
                        break;
                    case 31:
                        r = 222;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 32:
                        r = 154;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 33:
                        r = 124;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 34:
                        r = 102;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 35:
                        r = 89;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 36:
                        r = 68;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 37:
                        r = 37;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 38:
                        r = 17;
                        g = 0;
                        b = 255;
                        time--;
                        break;
                    case 39:
                        r = 0;
                        g = 34;
                        b = 255;
                        time--;
                        break;
                    case 40:
                        r = 0;
                        g = 77;
                        b = 255;
                        time--;
                        break;
                    case 41:
                        r = 0;
                        g = 100;
                        b = 255;
                        time--;
                        break;
                    case 42:
                        r = 0;
                        g = 137;
                        b = 255;
                        time--;
                        break;
                    case 43:
                        r = 0;
                        g = 162;
                        b = 255;
                        time--;
                        break;
                    case 44:
                        r = 0;
                        g = 173;
                        b = 255;
                        time--;
                        break;
                    case 45:
                        r = 0;
                        g = 196;
                        b = 255;
                        time--;
                        break;
                    case 46:
                        r = 0;
                        g = 239;
                        b = 255;
                        time--;
                        break;
                    case 47:
                        r = 0;
                        g = 255;
                        b = 230;
                        time--;
                        break;
                    case 48:
                        r = 0;
                        g = 255;
                        b = 162;
                        time--;
                        break;
                    case 49:
                        r = 0;
                        g = 255;
                        b = 111;
                        time--;
                        break;
                    case 50:
                        r = 0;
                        g = 255;
                        b = 51;
                        time--;
                        break;
                    case 51:
                        r = 0;
                        g = 255;
                        b = 9;
                        time--;
                        break;
                    case 52:
                        r = 43;
                        g = 255;
                        b = 0;
                        time--;
                        break;
                    case 53:
                        r = 128;
                        g = 255;
                        b = 0;
                        time--;
                        break;
                    case 54:
                        r = 188;
                        g = 255;
                        b = 0;
                        time--;
                        break;
                    case 55:
                        r = 255;
                        g = 255;
                        b = 0;
                        time--;
                        break;
                    case 56:
                        r = 255;
                        g = 171;
                        b = 0;
                        time--;
                        break;
                    case 57:
                        r = 255;
                        g = 111;
                        b = 0;
                        time--;
                        break;
                    case 58:
                        r = 255;
                        g = 68;
                        b = 0;
                        time--;
                        break;
                    // First colour of each loop is red (255, 0, 0). The counter then falls to 58,
                    // and later runs pass through yellow at 55, green at 51, cyan at 46, blue at
                    // 38 and purple before reaching 28.
                    case 59:
                        r = 255;
                        g = 0;
                        b = 0;
                        time--;
                        break;
                }
                // Built once per run, so every qualifying player gets the same shade on this tick.
                Color c = Color.fromRGB(r, g, b);
                for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                    // PvP state comes from PlayerData. Players in PvP mode are skipped, so their
                    // armour slots are left untouched.
                    PlayerData data = PlayerData.getByUuid(p.getUniqueId());
                    if (p.hasPermission("mango.armor.rainbow") && !data.isPvP()) {
                        // Four new item stacks are made per player on every run. They overwrite
                        // whatever was in each armour slot, including armour the player put on
                        // themselves.
                        p.getInventory().setHelmet(getColorArmor(Material.LEATHER_HELMET, c));
                        p.getInventory().setChestplate(getColorArmor(Material.LEATHER_CHESTPLATE, c));
                        p.getInventory().setLeggings(getColorArmor(Material.LEATHER_LEGGINGS, c));
                        p.getInventory().setBoots(getColorArmor(Material.LEATHER_BOOTS, c));
                    }
                }
            }
        }, 0L, 2L);
    }

    /**
     * Makes one item of the given material and dyes it. The cast requires a leather armour
     * material, which holds for all four calls above. getItemMeta returns a copy, so the meta must
     * be set back on the item for the colour to stick.
     */
    public static ItemStack getColorArmor(Material m, Color c) {
        ItemStack i = new ItemStack(m, 1);
        LeatherArmorMeta meta = (LeatherArmorMeta) i.getItemMeta();
        meta.setColor(c);
        i.setItemMeta(meta);

        return i;
    }

}
