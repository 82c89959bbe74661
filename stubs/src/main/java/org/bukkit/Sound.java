/* Stand-in of the Bukkit 1.8.3 API (not the real server): the sounds the plug-in plays. */
package org.bukkit;

public enum Sound {
	ANVIL_BREAK, LEVEL_UP, NOTE_BASS, NOTE_PLING, WITHER_DEATH
}
