/* Stand-in of the Bukkit 1.8.3 API (not the real server): an item lying on the ground. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {

	private final ItemStack item;

	public Item(Location location, ItemStack item) {
		super(EntityType.DROPPED_ITEM, location);
		this.item = item;
	}

	@Override
	public String toString() {
		return "DROPPED_ITEM " + item + " at " + getLocation();
	}
}
