/*
 * Takes over the reload command for players who hold bukkit.command.reload. The command is
 * cancelled, and each online player is told the server stopped, moved to the lobby spawn, healed,
 * fed and stripped of items. Each is given the back item when config.yml enables both Bungeecord
 * and BackItemOnStart, then sent to the lobby server. Countdowns.onEnd runs once after all players
 * are handled.
 */
package de.calmevan.bedwars.commands;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawn;
import de.calmevan.bedwars.utils.ConnectToServer;
import de.calmevan.bedwars.utils.Countdowns;
import de.calmevan.bedwars.utils.Items;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener
{
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e)
	{
		String cmd = e.getMessage();
		// startsWith is case-sensitive and matches any command with these prefixes, such as /rlx;
		// players without the permission pass through untouched.
		if((cmd.startsWith("/rl") || cmd.startsWith("/reload")) && e.getPlayer().hasPermission("bukkit.command.reload"))
		{
			e.setCancelled(true);
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.sendMessage(Bedwars.Prefix + "§cDer Server wurde gestoppt");
				all.sendMessage(" ");
				all.teleport(Spawn.getLobby(all));
				all.setHealth(20d);
				all.setFoodLevel(20);
				all.setSaturation(10);
				all.getInventory().clear();
				all.getInventory().setArmorContents(null);
				File file = new File("plugins//Bedwars//config.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				if(cfg.getBoolean("Bungeecord"))
				{
					if(cfg.getBoolean("BackItemOnStart"))
					{
						all.getInventory().setItem(8, Items.createItem(Material.MAGMA_CREAM, 1, 0, "§c➲Back", null));
					}
				}
				ConnectToServer.toLobby(all);
			}
			Countdowns.onEnd();
		}
	}
}
