// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Bukkit's interface, as the class of a connected player: what the server would send to the
// client (messages, sounds, effects) is printed through the server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player implements HumanEntity, CommandSender, InventoryHolder {

    private final Server server;
    private final String name;
    private final UUID uuid;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private final Set<UUID> hidden = new HashSet<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight, flying;
    private float walkSpeed = 0.2F;
    private double health = 20;
    private int foodLevel = 20;
    private Scoreboard scoreboard;
    private Inventory openInventory;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public String getName() { return name; }

    public UUID getUniqueId() { return uuid; }

    public void sendMessage(String message) { server.print("[to " + name + "] " + message); }

    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    /** What a permissions plug-in would grant; the console's perm action calls it. */
    public void addPermission(String permission) { permissions.add(permission); }

    public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

    /**
     * Does nothing here, while in Bukkit it resends the whole inventory to the client.
     */
    public void updateInventory() { }

    public Location getLocation() { return location; }

    /**
     * Always succeeds here with no PlayerTeleportEvent, while in Bukkit a listener can cancel the
     * teleport, giving false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public Vector getVelocity() { return velocity; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[sound to " + name + "] " + sound);
    }

    public void playEffect(EntityEffect effect) { server.print("[effect on " + name + "] " + effect); }

    public void hidePlayer(Player player) { hidden.add(player.getUniqueId()); }

    public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }

    public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) { this.gameMode = mode; }

    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean flight) {
        this.allowFlight = flight;
        if (!flight) flying = false;
    }

    public boolean isFlying() { return flying; }

    /**
     * Asking to fly without allowed flight silently leaves flying false here, while Bukkit throws
     * IllegalArgumentException.
     */
    public void setFlying(boolean value) { this.flying = value && allowFlight; }

    public float getWalkSpeed() { return walkSpeed; }

    public void setWalkSpeed(float value) { this.walkSpeed = value; }

    public double getHealth() { return health; }

    /**
     * Health outside 0 to 20 is clamped here, while Bukkit throws IllegalArgumentException for
     * values outside 0 to the maximum health.
     */
    public void setHealth(double health) { this.health = Math.max(0, Math.min(20, health)); }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int value) { this.foodLevel = value; }

    public Scoreboard getScoreboard() { return scoreboard; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    /** The open inventory, null when only the player's own is shown (Bukkit gives a view here). */
    public Inventory getOpenInventory() { return openInventory; }

    /**
     * No InventoryOpenEvent is fired here, so nothing can cancel the open as a listener can in
     * Bukkit.
     */
    public void openInventory(Inventory inventory) { this.openInventory = inventory; }

    public void closeInventory() {
        if (openInventory == null) return;
        openInventory = null;
        server.getPluginManager().callEvent(new InventoryCloseEvent(this));
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        server.getMessenger().sendOutgoing(source, this, channel, message);
    }
}
