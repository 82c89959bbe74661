/* Stand-in of the Bukkit 1.8.3 event API (not the real server): the blocks in blockList are destroyed. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {

	private final Location location;
	private final List<Block> blocks;

	public EntityExplodeEvent(Location location, List<Block> blocks) {
		this.location = location;
		this.blocks = blocks;
	}

	public Location getLocation() {
		return location.clone();
	}

	public List<Block> blockList() {
		return blocks;
	}
}
