/* Stand-in of the Bukkit 1.8.3 API (not the real server): names a world to load or create. */
package org.bukkit;

public class WorldCreator {

	private final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}
}
