/* Stand-in of the Bukkit 1.8.3 API (not the real server). */
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM, FIREWORK, PLAYER, VILLAGER, ZOMBIE
}
