/*
 * Starts three repeating scheduler tasks that drop bronze, iron and gold items through
 * Spawner.startSpawn. Each task starts at once and repeats at a tick period read from config.yml.
 * Its id is kept in a static field so it can be cancelled later.
 */
package de.calmevan.bedwars.utils;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawner;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpawnerTasks {
	
	public static int bronzetask;
	public static int eisentask;
	public static int goldtask;
	
	/**
	 * Drop times are read only here, so changed values apply only after the spawners are started
	 * again. A second call overwrites the stored ids.
	 */
	public static void startSpawner() {
		File file = new File("plugins//Bedwars//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		bronzetask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Bedwars.getPlugin(Bedwars.class), new Runnable(){
			public void run(){
				// A fresh item with a colored display name is built on each run and passed to
				// Spawner.startSpawn under the key "bronze"; the other two tasks do the same with
				// "eisen" and "gold".
				ItemStack item = new ItemStack(Material.CLAY_BRICK);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§cBronze");
				item.setItemMeta(meta);
				Spawner.startSpawn("bronze", item);
			}
		}, 0, cfg.getInt("BronzeDropTime"));
		eisentask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Bedwars.getPlugin(Bedwars.class), new Runnable(){
			public void run(){
				ItemStack item = new ItemStack(Material.IRON_INGOT);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§7Eisen");
				item.setItemMeta(meta);
				Spawner.startSpawn("eisen", item);
			}
		}, 0, cfg.getInt("EisenDropTime"));
		goldtask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Bedwars.getPlugin(Bedwars.class), new Runnable(){
			public void run(){
				ItemStack item = new ItemStack(Material.GOLD_INGOT);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§eGold");
				item.setItemMeta(meta);
				Spawner.startSpawn("gold", item);
			}
		}, 0, cfg.getInt("GoldDropTime"));
	}

}
