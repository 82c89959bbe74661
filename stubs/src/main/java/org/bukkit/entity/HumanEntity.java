/* Stand-in of the Bukkit 1.8.3 API (not the real server): who clicks in an inventory. */
package org.bukkit.entity;

import org.bukkit.Location;

public class HumanEntity extends Entity {

	public HumanEntity(Location location) {
		super(EntityType.PLAYER, location);
	}
}
