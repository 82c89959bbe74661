/*
 * Lets explosions destroy only the blocks listed in BuildListener.Blocks that lie within five
 * blocks of the blast, and drops every other block from the blast.
 */
package de.calmevan.bedwars.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class TNTListener implements Listener {
	
	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		e.blockList().clear();
		for(int i = 0; i < BuildListener.Blocks.size(); i++) {
			if(BuildListener.Blocks.get(i).getBlock().getLocation().distance(e.getLocation()) <= 5) {
				e.blockList().add(BuildListener.Blocks.get(i).getBlock());
			}
		}
	}

}
