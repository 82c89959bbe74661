/* Stand-in of the Bukkit 1.8.3 event API (not the real server). */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {

	private final Player player;
	private final int foodLevel;

	public FoodLevelChangeEvent(Player player, int foodLevel) {
		this.player = player;
		this.foodLevel = foodLevel;
	}

	public Player getEntity() {
		return player;
	}

	public int getFoodLevel() {
		return foodLevel;
	}
}
