package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.utils.GameManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodListener implements Listener{
	
	/**
	 * The food level changes only while the state is GAME.
	 */
	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		if(GameManager.isState(GameManager.GAME)) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
	}
}
