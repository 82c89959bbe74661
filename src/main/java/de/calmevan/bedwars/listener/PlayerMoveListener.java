/*
 * Aborts a running teleporter countdown when its player leaves their block column or falls. The
 * state comes from InteractListener's slot and task maps, and the cleanup mirrors a second click
 * there, plus a sound.
 */
package de.calmevan.bedwars.listener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		
		if(InteractListener.slot.containsKey(p.getName())){
			// Moving within the same block, including straight up or down, keeps the countdown. A
			// change of block X or Z, or a fall distance above 1, aborts it.
			if(e.getFrom().getBlockX() != e.getTo().getBlockX() || e.getFrom().getBlockZ() != e.getTo().getBlockZ() || p.getFallDistance() > 1){
				Bukkit.getScheduler().cancelTask(InteractListener.task.remove(p.getName()));
				p.getInventory().setHeldItemSlot(InteractListener.slot.get(p.getName()));
				p.getItemInHand().setType(Material.SULPHUR);
				p.setLevel(0);
				p.setExp(0F);
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
				InteractListener.slot.remove(p.getName());
			}
		}
	}
}
