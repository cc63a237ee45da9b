// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public void setType(Material type) { this.type = type; }

    public short getDurability() { return durability; }

    public void setDurability(short durability) { this.durability = durability; }

    /** A copy: it takes effect only through setItemMeta. Leather armour gets a LeatherArmorMeta. */
    public ItemMeta getItemMeta() {
        if (meta != null) return meta.clone();
        // Any type but leather armour gets a plain ItemMeta, AIR included, where Bukkit gives null
        // for AIR.
        return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        // Always true here; Bukkit returns false when the meta doesn't suit the item's type.
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack item = new ItemStack(type, amount);
        item.durability = durability;
        item.setItemMeta(meta);
        return item;
    }

    /** The map a configuration file holds for this item. */
    public Map<String, Object> serialize() {
        // The layout differs from Bukkit's, which adds no "==" key, puts damage and amount in only
        // when they are not 0 and 1, and nests the meta.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "org.bukkit.inventory.ItemStack");
        map.put("type", type.name());
        map.put("damage", (int) durability);
        map.put("amount", amount);
        ItemMeta meta = getItemMeta();
        if (meta.getDisplayName() != null) map.put("name", meta.getDisplayName());
        if (meta.getLore() != null) map.put("lore", meta.getLore());
        Map<String, Integer> enchants = new LinkedHashMap<>();
        meta.getEnchants().forEach((ench, level) -> enchants.put(ench.name(), level));
        if (!enchants.isEmpty()) map.put("enchants", enchants);
        if (meta instanceof LeatherArmorMeta) map.put("color", ((LeatherArmorMeta) meta).getColor().asRGB());
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<?, ?> map) {
        // Unlike Bukkit, amount and damage must be present, or unboxing throws.
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue());
        item.setDurability(((Number) map.get("damage")).shortValue());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName((String) map.get("name"));
        meta.setLore((List<String>) map.get("lore"));
        if (map.get("enchants") != null) {
            ((Map<String, Number>) map.get("enchants")).forEach((ench, level) -> meta.addEnchant(Enchantment.valueOf(ench), level.intValue(), true));
        }
        if (map.get("color") != null) ((LeatherArmorMeta) meta).setColor(Color.fromRGB(((Number) map.get("color")).intValue()));
        item.setItemMeta(meta);
        return item;
    }

    @Override
    public String toString() {
        ItemMeta meta = getItemMeta();
        return type + (amount != 1 ? " x" + amount : "") + (durability != 0 ? ":" + durability : "")
                + (meta.getDisplayName() != null ? " \"" + meta.getDisplayName() + "\"" : "")
                + (meta.getLore() != null ? " lore " + meta.getLore() : "")
                + (meta.getEnchants().isEmpty() ? "" : " " + meta.getEnchants())
                + (meta instanceof LeatherArmorMeta ? " colour " + ((LeatherArmorMeta) meta).getColor() : "");
    }
}
