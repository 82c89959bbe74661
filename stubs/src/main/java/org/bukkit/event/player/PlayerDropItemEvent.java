/* Stand-in of the Bukkit 1.8.3 event API (not the real server): a cancelled drop keeps the item. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
