/*
 * Holds the server selector's settings and one ServerData object per server entry in static fields
 * shared by all callers. getServersFromConfig refreshes the settings from the plugin's main config
 * and the entries from the SERVERS section of servers.yml. It therefore needs
 * MangoFileManager.setup to have run first. Each entry registers itself in a static map under the
 * name it was constructed with, and getByName returns that entry or creates and registers a new
 * one. Entries are reused across refreshes, so runtime fields such as count survive a reload.
 */
package com.alledex.mangohub.data;

import com.alledex.mangohub.MangoHub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;

public class ServerData {

    private static String selectorName = "Server Selector";
    private static Integer selectorSize = 54;

    private static boolean welcomeMessageEnabled = true;
    private static boolean chatEnabled = false;
    private static boolean armorEnabled = true;
    private static boolean glassEnabled = false;

    /**
     * Shared mutable list with no file backing; the setter replaces the list object rather than
     * its contents.
     */
    private static List<UUID> hidingPlayers = new ArrayList<>();

    /**
     * Keyed by the name passed to the constructor, which for loaded servers is the SERVERS section
     * key, not the display name stored later by setName.
     */
    private static Map<String, ServerData> serverDataHashMap = new HashMap<>();

    private String name;
    private String bungeeName;
    private Integer slot;
    private String material;
    private Integer materialData;
    private String clickCommand;
    private ArrayList<String> lore = new ArrayList<>();
    /**
     * Not read from any file. Because entries are reused on reload, the value carries over.
     */
    private Integer count = 0;
    private boolean sendUsingBungee = false;


    public ServerData(String name) {
        this.name = name;
        // Registering here means any construction with a name replaces a previous entry of the
        // same name in the map.
        serverDataHashMap.put(name, this);
    }

    public static ServerData getByName(String name) {
        // Has a side effect on a miss: for example, getByName("2") with no entry constructs one,
        // which adds "2" to the map.
        return serverDataHashMap.get(name) == null ? new ServerData(name) : serverDataHashMap.get(name);
    }

    /**
     * Reuses existing entries, which keep their count. Servers removed from servers.yml are
     * dropped from the map.
     */
    public static void getServersFromConfig() {

        welcomeMessageEnabled = MangoHub.getInstance().getConfig().getBoolean("SETTINGS.WELCOME-MESSAGE");
        chatEnabled = MangoHub.getInstance().getConfig().getBoolean("SETTINGS.CHAT");
        armorEnabled = MangoHub.getInstance().getConfig().getBoolean("SETTINGS.ARMOR");
        glassEnabled = MangoHub.getInstance().getConfig().getBoolean("SELECTOR.GLASS");

        // getInt gives 0 when the key is missing, and getString gives null, so missing settings
        // become 0 and null rather than the field defaults above.
        selectorSize =  MangoHub.getInstance().getConfig().getInt("SELECTOR.SIZE");

        selectorName = MangoHub.getInstance().getConfig().getString("SELECTOR.TITLE");

        ConfigurationSection section = MangoFileManager.getInstance().getServers().getConfigurationSection("SERVERS");
        // retainAll on the key set removes map entries whose key is absent from the file. For
        // example, with map keys 1 and 2 and a file listing only 1, entry 2 is dropped and entry 1
        // is kept with its count. A missing section empties the map.
        serverDataHashMap.keySet().retainAll(section == null ? Collections.<String>emptySet() : section.getKeys(false));

        // When present, SERVERS must be a section, because the section read above is dereferenced
        // directly.
        if(MangoFileManager.getInstance().getServers().get("SERVERS") != null) {

            for(String key : section.getKeys(false)) {

                ServerData data = ServerData.getByName(key);
                // Cleared because addAll below appends; without this, each reload would repeat the
                // lore lines.
                data.getLore().clear();

                String configName = MangoFileManager.getInstance().getServers().getString("SERVERS." + key + ".NAME");
                String configBungeeName = MangoFileManager.getInstance().getServers().getString("SERVERS." + key + ".BUNGEE-NAME");
                // Missing SLOT or MATERIAL-DATA read as 0, and missing strings read as null.
                Integer configSlot = MangoFileManager.getInstance().getServers().getInt("SERVERS." + key + ".SLOT");
                String configMaterial = MangoFileManager.getInstance().getServers().getString("SERVERS." + key + ".MATERIAL");
                Integer configMaterialData = MangoFileManager.getInstance().getServers().getInt("SERVERS." + key + ".MATERIAL-DATA");
                String configClickCommand = MangoFileManager.getInstance().getServers().getString("SERVERS." + key + ".COMMAND");
                List<String> configLore = MangoFileManager.getInstance().getServers().getStringList("SERVERS." + key + ".LORE");
                boolean configSendBungee = MangoFileManager.getInstance().getServers().getBoolean("SERVERS." + key + ".SEND-BUNGEE");

                // Overwrites name with the NAME value, for example "&a&lServer 1", while the map
                // key stays "1". After loading, getName therefore differs from the key that
                // getByName uses.
                data.setName(configName);
                data.setBungeeName(configBungeeName);
                data.setSlot(configSlot);
                data.setMaterial(configMaterial);
                data.setMaterialData(configMaterialData);
                data.setClickCommand(configClickCommand);
                data.getLore().addAll(configLore);
                data.setSendUsingBungee(configSendBungee);

            }

        }

    }

    public String getName() {
        return name;
    }

    public String getBungeeName() {
        return bungeeName;
    }

    public Integer getSlot() {
        return slot;
    }

    public String getMaterial() {
        return material;
    }

    public Integer getMaterialData() {
        return materialData;
    }

    public String getClickCommand() {
        return clickCommand;
    }

    /**
     * Returns the live list, so changes made by a caller alter this entry directly.
     */
    public ArrayList<String> getLore() {
        return lore;
    }

    public Integer getCount() { return count; }

    public boolean isSendUsingBungee() {
        return sendUsingBungee;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBungeeName(String bungeeName) {
        this.bungeeName = bungeeName;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setMaterialData(Integer materialData) {
        this.materialData = materialData;
    }

    public void setClickCommand(String clickCommand) {
        this.clickCommand = clickCommand;
    }

    public void setLore(ArrayList<String> lore) {
        this.lore = lore;
    }

    public void setCount(Integer count) { this.count = count; }

    public void setSendUsingBungee(boolean sendUsingBungee) {
        this.sendUsingBungee = sendUsingBungee;
    }

    /**
     * Does not register in the map and leaves name null, so entries made this way are not found by
     * getByName.
     */
    public ServerData() {
    }

    public static String getSelectorName() {
        return selectorName;
    }

    public static void setSelectorName(String selectorName) {
        ServerData.selectorName = selectorName;
    }

    public static Integer getSelectorSize() {
        return selectorSize;
    }

    public static void setSelectorSize(Integer selectorSize) {
        ServerData.selectorSize = selectorSize;
    }

    public static boolean isWelcomeMessageEnabled() {
        return welcomeMessageEnabled;
    }

    public static void setWelcomeMessageEnabled(boolean welcomeMessageEnabled) {
        ServerData.welcomeMessageEnabled = welcomeMessageEnabled;
    }

    public static boolean isChatEnabled() {
        return chatEnabled;
    }

    public static void setChatEnabled(boolean chatEnabled) {
        ServerData.chatEnabled = chatEnabled;
    }

    public static boolean isArmorEnabled() {
        return armorEnabled;
    }

    public static void setArmorEnabled(boolean armorEnabled) {
        ServerData.armorEnabled = armorEnabled;
    }

    public static boolean isGlassEnabled() {
        return glassEnabled;
    }

    public static void setGlassEnabled(boolean glassEnabled) {
        ServerData.glassEnabled = glassEnabled;
    }

    public static List<UUID> getHidingPlayers() {
        return hidingPlayers;
    }

    public static void setHidingPlayers(List<UUID> hidingPlayers) {
        ServerData.hidingPlayers = hidingPlayers;
    }

    /**
     * Returns the live map. Removing or adding entries through it changes the shared registry.
     */
    public static Map<String, ServerData> getServerDataHashMap() {
        return serverDataHashMap;
    }
}
