package de.calmevan.bedwars.utils;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class ItemReset {

	/**
	 * Removes the dropped items lying in the game world, the world named under "Rot.World" in
	 * setSpawn.yml.
	 */
	public static void resetItems() {
		File setSpawnFile = new File("plugins//Bedwars//locations//setSpawn.yml");
		YamlConfiguration setSpawnCfg = YamlConfiguration.loadConfiguration(setSpawnFile);
		for (Entity e : Bukkit.getWorld(setSpawnCfg.getString("Rot.World")).getEntities()) {
			if (e instanceof Item) {
				e.remove();
			}
		}
	}
}
