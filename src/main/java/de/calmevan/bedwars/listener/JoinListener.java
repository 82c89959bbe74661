/*
 * Prepares each joining player according to the game state from GameManager. The login handler
 * only rewrites the kick message for a full server. On join, health, food, experience and
 * inventory are reset first. Then lobby players get the lobby spawn, menu items and a scoreboard,
 * players joining a running game become spectators, and players joining during restart are sent to
 * the lobby spawn.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawn;
import de.calmevan.bedwars.utils.GameManager;
import de.calmevan.bedwars.utils.Items;
import de.calmevan.bedwars.utils.ScoreboardManager;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener{
	
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		if(e.getResult().equals(PlayerLoginEvent.Result.KICK_FULL)){
			// Only a KICK_FULL login gets this message; other results keep theirs.
			e.setKickMessage(Bedwars.Prefix + "§cDer Server ist leider voll! Kaufe dir Premium um auch auf volle Server zu Joinen!");
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		e.setJoinMessage("§e" + p.getDisplayName() + " §ahat nun das Spiel betreten!");
		// This reset runs for every state, so the branches below start from an empty inventory
		// with slot 0 selected.
		p.setGameMode(GameMode.SURVIVAL);
		p.setExp(0);
		p.setLevel(0);
		p.setFoodLevel(20);
		p.setSaturation(10);
		p.setMaxHealth(20);
		p.setHealth(20);
		p.getInventory().clear();
		p.getInventory().setHeldItemSlot(0);
		p.getInventory().setArmorContents(null);
		
		if(GameManager.isState(GameManager.LOBBY)){
			p.teleport(Spawn.getLobby(p));
			p.getInventory().setItem(0, Items.createItem(Material.BED, 1, 0, "§eTeam Selector", null));
			// The config is read fresh on each join. A missing key reads as false through
			// getBoolean, so the matching item is not given.
			File file = new File("plugins//Bedwars//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("Achievements")){
				p.getInventory().setItem(1, Items.createItem(Material.NETHER_STAR, 1, 0, "§aAchievements", null));
			}
			// The back item needs both Bungeecord and BackItemOnStart to be true.
			if(cfg.getBoolean("Bungeecord") && cfg.getBoolean("BackItemOnStart"))
				p.getInventory().setItem(8, Items.createItem(Material.MAGMA_CREAM, 1, 0, "§c➲Back", null));
			ScoreboardManager.setScoreboard(p, "0018Spieler");
		}else if(GameManager.isState(GameManager.GAME)){
			// Joins during a running game or a restart get no join message.
			e.setJoinMessage(null);
			p.setGameMode(GameMode.SPECTATOR);
			p.teleport(Spawn.getSpectator(p));
		}else if(GameManager.isState(GameManager.RESTART)){
			e.setJoinMessage(null);
			p.teleport(Spawn.getLobby(p));
			File file = new File("plugins//Bedwars//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("Bungeecord") && cfg.getBoolean("BackItemOnStart"))
				p.getInventory().setItem(8, Items.createItem(Material.MAGMA_CREAM, 1, 0, "§c➲Back", null));
		}
	}
	
}
