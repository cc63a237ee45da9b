// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

    private final Entity entity;
    /**
     * Fixed here; Bukkit's event has setDamage.
     */
    private final double damage;

    public EntityDamageEvent(Entity damagee, double damage) {
        this.entity = damagee;
        this.damage = damage;
    }

    public Entity getEntity() { return entity; }

    public double getDamage() { return damage; }
}
