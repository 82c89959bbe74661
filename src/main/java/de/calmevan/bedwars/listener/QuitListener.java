/*
 * Handles a player leaving: it sets the quit message, resets health, food, inventory and
 * experience, and removes the player from their team list. During a running game, if the online
 * count is one, the server is reloaded with the console command rl and the player kicked.
 * Otherwise GameManager.TrySetWinner is called with the leaving player.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.utils.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener{
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		
		e.setQuitMessage("§e" + p.getDisplayName() + " §chat nun das Spiel verlassen!");
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setSaturation(0);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setLevel(0);
		p.setExp(0);
		
		// The player leaves the team first, so the winner check below counts the teams without
		// them. A name is removed only from the first team list that contains it.
		if(Bedwars.rot.contains(p.getName())){
			Bedwars.rot.remove(p.getName());
		}else if(Bedwars.blau.contains(p.getName())){
			Bedwars.blau.remove(p.getName());
		}else if(Bedwars.gelb.contains(p.getName())){
			Bedwars.gelb.remove(p.getName());
		}else if(Bedwars.grün.contains(p.getName())){
			Bedwars.grün.remove(p.getName());
		}else if(Bedwars.orange.contains(p.getName())){
			Bedwars.orange.remove(p.getName());
		}else if(Bedwars.türkis.contains(p.getName())){
			Bedwars.türkis.remove(p.getName());
		}else if(Bedwars.schwarz.contains(p.getName())){
			Bedwars.schwarz.remove(p.getName());
		}else if(Bedwars.pink.contains(p.getName())){
			Bedwars.pink.remove(p.getName());
		}
		
		// Only a running game needs the reload or the winner check; in the lobby or during restart
		// only the reset and team removal happen.
		if(GameManager.isState(GameManager.GAME)){
			// The count read here decides between the reload and the winner check. With exactly
			// one online player the server is reloaded; with more, TrySetWinner runs.
			if(Bukkit.getOnlinePlayers().size() == 1){
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "rl");
				p.kickPlayer(Bedwars.Prefix + "§cServer wurde gestoppt!");
			}else{
				GameManager.TrySetWinner(p);
			}
		}
	}
}
