// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DURABILITY, PROTECTION_ENVIRONMENTAL
}
