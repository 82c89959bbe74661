/*
 * Replaces the default death handling by removing the vanilla message, the item drops and the
 * dropped experience. It then announces the death to everyone, naming the killer when there is
 * one, and in both cases passes the dead player to GameManager.TrySetEnd.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.utils.GameManager;
import de.calmevan.bedwars.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener{
	
	/**
	 * The plugin instance is accepted but not stored.
	 */
	public DeathListener(Bedwars pl) {
		
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage(null);
		e.getDrops().clear();
		e.setDroppedExp(0);
		Player p = e.getEntity();
		// getKiller is null when no player caused the death, for example a fall, and a null killer
		// selects the plain death messages.
		Player k = p.getKiller();
		if(k != null) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				all.sendMessage(Bedwars.Prefix + Methods.getColor(p) + p.getDisplayName() + " §7wurde von " + Methods.getColor(k) + k.getDisplayName() + " §7getötet");
			}
			k.sendMessage(Bedwars.Prefix + "§eDu hast " + Methods.getColor(p) + p.getDisplayName() + " §egetötet");
			p.sendMessage(Bedwars.Prefix + "§cDu wurdest von " + Methods.getColor(k) + k.getDisplayName() + " §cgetötet");
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
			GameManager.TrySetEnd(p);
		}else {
			for (Player all : Bukkit.getOnlinePlayers()) {
				all.sendMessage(Bedwars.Prefix + Methods.getColor(p) + p.getDisplayName() + " §7ist gestorben");
			}
			p.sendMessage(Bedwars.Prefix + "§cDu bist gestorben");
			GameManager.TrySetEnd(p);		
		}
	}
}
