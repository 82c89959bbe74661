/* Stand-in of the Bukkit 1.8.3 event API (not the real server): a cancelled one keeps the food level. */
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
