/*
 * Cancels entity damage whenever GameManager reports a state other than GAME, and during GAME
 * clears the cancel flag, so a cancel set by a handler that ran earlier is undone.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.utils.GameManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener{
	
	/**
	 * Entities take damage only while the state is GAME.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(GameManager.isState(GameManager.GAME)) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
	}
}
