/* Stand-in of the Bukkit 1.8.3 scoreboard API (not the real server). */
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
