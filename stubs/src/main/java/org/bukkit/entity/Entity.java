// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {

    UUID getUniqueId();
}
