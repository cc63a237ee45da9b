// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Bukkit's interface, as the class that holds a chest-like inventory's slots.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }

    public String getTitle() { return title; }

    /** A copy of the slot's item, or null when it is empty. */
    public ItemStack getItem(int index) { return items[index] == null ? null : items[index].clone(); }

    /** The inventory keeps its own copy. */
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == org.bukkit.Material.AIR ? null : item.clone();
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) if (items[i] == null) return i;
        return -1;
    }

    public void clear() { java.util.Arrays.fill(items, null); }
}
