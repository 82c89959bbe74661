/*
 * Lets players drop items only while the game is running; in every other state, lobby and restart
 * included, the drop is cancelled.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.utils.GameManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropListener implements Listener{
		
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(GameManager.isState(GameManager.GAME)) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
	}
}
