/*
 * Keeps per-player achievement flags in a YAML file that is loaded once into the static cfg, which
 * Methods.openAchievements also reads. createPlayer writes the starting false flag and addFairPlay
 * sets it to true, and each saves the whole file immediately.
 */
package de.calmevan.bedwars.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerAchievements {
	
	public static File file = new File("plugins/Bedwars/Achievements", "playerdata.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Writes false regardless of the stored value, so calling this for a player who already has
	 * FairPlay resets it.
	 */
	public static void createPlayer(Player p) {
		cfg.set("Playerdata." + p.getUniqueId() + ".FairPlay", false);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reloads config.yml on each call, and nothing changes while Achievements is false or absent.
	 * A failed save only prints the trace, while the in-memory flag stays true and the messages
	 * are still sent.
	 */
	public static void addFairPlay(Player p) {
		File configFile = new File("plugins//Bedwars//config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		if (config.getBoolean("Achievements")) {
			cfg.set("Playerdata." + p.getUniqueId() + ".FairPlay", true);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage("§6§k|||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			p.sendMessage(" ");
			p.sendMessage("§aDu hast das Achievement §f§lFairPlay §aerhalten!");
			p.sendMessage(" ");
			p.sendMessage("§6§k|||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 1);
		}
	}

}
