/* Stand-in of the Bukkit 1.8.3 event API (not the real server): a cancelled one does no harm. */
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
