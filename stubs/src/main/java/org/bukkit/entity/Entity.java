/* Stand-in of the Bukkit 1.8.3 API (not the real server): something that stands in a world. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	private Location location;
	private String customName;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	/** A copy: changing it does not move the entity. */
	public Location getLocation() {
		return location.clone();
	}

	protected void setLocation(Location location) {
		this.location = location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void remove() {
		location.getWorld().removeEntity(this);
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
	}

	@Override
	public String toString() {
		return type + (customName == null ? "" : " \"" + customName + "\"") + " at " + location;
	}
}
