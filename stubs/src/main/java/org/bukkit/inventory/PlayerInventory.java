// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// A player's 36 slots (0 to 8 the hotbar), the four armour slots and the held slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private final Inventory armor = new Inventory(4, "Armor");
    private int heldItemSlot;

    public PlayerInventory() { super(36, "Inventory"); }

    public ItemStack getHelmet() { return armor.getItem(3); }

    public ItemStack getChestplate() { return armor.getItem(2); }

    public ItemStack getLeggings() { return armor.getItem(1); }

    public ItemStack getBoots() { return armor.getItem(0); }

    public void setHelmet(ItemStack item) { armor.setItem(3, item); }

    public void setChestplate(ItemStack item) { armor.setItem(2, item); }

    public void setLeggings(ItemStack item) { armor.setItem(1, item); }

    public void setBoots(ItemStack item) { armor.setItem(0, item); }

    public int getHeldItemSlot() { return heldItemSlot; }

    /**
     * No range check; Bukkit throws unless the slot is 0 to 8.
     */
    public void setHeldItemSlot(int slot) { heldItemSlot = slot; }

    /** Held item, AIR when the hand is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(org.bukkit.Material.AIR) : item;
    }

    public void setItemInHand(ItemStack item) { setItem(heldItemSlot, item); }

    /** Clears the armour too, as 1.8 does. */
    @Override
    public void clear() {
        super.clear();
        armor.clear();
    }
}
