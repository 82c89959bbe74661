/* Stand-in of the Bukkit 1.8.3 API (not the real server). */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, SPECTATOR
}
