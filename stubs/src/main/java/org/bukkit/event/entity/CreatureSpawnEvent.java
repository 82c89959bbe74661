/* Stand-in of the Bukkit 1.8.3 event API (not the real server): why a creature spawns. */
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {

	public enum SpawnReason {
		NATURAL, CUSTOM
	}

	private final SpawnReason reason;

	public CreatureSpawnEvent(SpawnReason reason) {
		this.reason = reason;
	}

	public SpawnReason getSpawnReason() {
		return reason;
	}
}
