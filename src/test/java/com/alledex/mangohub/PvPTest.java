/*
 * Scripts a Hub through actions and ticks to check PvP mode. Selecting slot 0 counts down into it
 * and hands out the kit, and selecting another slot counts back out to spawn. It also checks that
 * rainbow leather armour changes colour as ticks pass.
 */
package com.alledex.mangohub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PvPTest {

    /**
     * The spawn is set at 5 70 5 before Alice walks to 40 64 40, so her final X of 5 shows that
     * leaving PvP mode sent her back to that spawn.
     */
    @Test
    void holdingTheSwordEntersPvPModeAndHoldingAnythingElseLeavesIt(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "perm Alice mango.admin", "move Alice 5 70 5", "cmd Alice mango setspawn", "move Alice 40 64 40", "hold Alice 4");
        String entering = hub.act("hold Alice 0", "tick 61");
        Player alice = hub.player("Alice");

        // (?s) lets .* match across lines, so the counts may be on separate output lines but must
        // come in this order. Colour codes show as '&' because the stub server prints section
        // signs that way.
        assertTrue(entering.matches("(?s).*in &63.*in &62.*in &61.*You are now in PvP mode.*"), entering);
        assertEquals("\u00a76PvP Helmet", alice.getInventory().getHelmet().getItemMeta().getDisplayName());
        assertEquals(Integer.valueOf(2), alice.getInventory().getBoots().getItemMeta().getEnchants().get(Enchantment.PROTECTION_ENVIRONMENTAL));
        assertEquals(Integer.valueOf(1), alice.getInventory().getItem(0).getItemMeta().getEnchants().get(Enchantment.DAMAGE_ALL));
        assertEquals(PotionEffectType.SPEED, alice.getActivePotionEffects().iterator().next().getType());
        assertFalse(alice.getAllowFlight());

        // Selecting slot 0 again in the middle of the leaving countdown, then slot 4 once more,
        // must restart that count from 3.
        String restarted = hub.act("hold Alice 4", "tick 40", "hold Alice 0", "tick 20", "hold Alice 4", "tick 20");
        assertTrue(restarted.matches("(?s).*Leaving PvP mode in &63.*in &62.*Leaving PvP mode in &63.*"), restarted);

        String leaving = hub.act("tick 60");
        assertTrue(leaving.matches("(?s).*in &62.*in &61.*You are no longer in PvP mode.*"), leaving);
        assertEquals(Material.COMPASS, alice.getInventory().getItem(4).getType());
        assertEquals(5, alice.getLocation().getX(), 1e-9);
    }

    @Test
    void rainbowArmourCyclesOutsidePvPMode(@TempDir Path dir) throws Exception {
        Hub hub = new Hub(dir, false);
        hub.act("join Alice", "join Bob", "perm Alice mango.armor.rainbow", "perm Bob mango.armor.rainbow", "hold Alice 4", "tick 1");
        Player alice = hub.player("Alice");

        assertEquals(0xFF0000, ((LeatherArmorMeta) alice.getInventory().getChestplate().getItemMeta()).getColor().asRGB());
        hub.act("tick 2");
        assertEquals(0xFF4400, ((LeatherArmorMeta) alice.getInventory().getBoots().getItemMeta()).getColor().asRGB());

        // Bob has the rainbow permission too but never selected slot 4, and after 80 ticks only
        // Alice wears leather.
        hub.act("tick 80");
        assertEquals(Material.DIAMOND_HELMET, hub.player("Bob").getInventory().getHelmet().getType());
        assertEquals(Material.LEATHER_HELMET, alice.getInventory().getHelmet().getType());
    }
}
