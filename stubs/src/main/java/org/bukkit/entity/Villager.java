/* Stand-in of the Bukkit 1.8.3 API (not the real server). */
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends Entity {

	public Villager(Location location) {
		super(EntityType.VILLAGER, location);
	}
}
