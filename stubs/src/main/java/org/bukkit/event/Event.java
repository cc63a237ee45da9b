// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Cancellation is kept here for every event; in Bukkit the cancellable events carry it.
package org.bukkit.event;

public abstract class Event {

    /**
     * Only DENY here; Bukkit's Event.Result also has DEFAULT and ALLOW.
     */
    public enum Result { DENY }

    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
