/*
 * Restores the game world from a backup copy. resetMap cancels the spawner and scoreboard tasks
 * and unloads the world named under Rot.World in setSpawn.yml. It then calls replaceWorld to swap
 * in the backup folder and load the world again. The YAML file is read once, when the class
 * initializes, so later edits to it are not picked up.
 */
package de.calmevan.bedwars.utils;

import de.calmevan.bedwars.Bedwars;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;

public class MapReset {

	public static World Map;
	File Backup;
	static File file = new File("plugins//Bedwars//locations//setSpawn.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	public static void resetMap() {
		Bukkit.getScheduler().cancelTask(SpawnerTasks.bronzetask);
		Bukkit.getScheduler().cancelTask(SpawnerTasks.eisentask);
		Bukkit.getScheduler().cancelTask(SpawnerTasks.goldtask);
		Bukkit.getScheduler().cancelTask(ScoreboardManager.sched);
		// Unloading with save=true writes the world to disk before replaceWorld deletes its
		// folder; the scheduled tasks have already been cancelled at this point.
		Bukkit.getServer().unloadWorld(Bukkit.getServer().getWorld(cfg.getString("Rot.World")), true);
		if(replaceWorld(new File("backup//" + cfg.getString("Rot.World")), new File(cfg.getString("Rot.World")))) {
			Bukkit.getConsoleSender().sendMessage(Bedwars.Prefix + "§aDie Map §e" + cfg.getString("Rot.World") + " §awurde erfolgreich zurueckgesetzt");
		}
	}
	
	/**
	 * Returns whether the backup was copied in place of the world folder.
	 */
	public static boolean replaceWorld(File Backup, File toReset) {
		try {
			FileUtils.deleteDirectory(toReset);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the delete threw, the folder can still exist, in which case no copy is made and false
		// is returned. The world is created afterwards either way, always under the Rot.World name
		// rather than the toReset path.
		boolean copied = !toReset.exists();
		if(copied) {
			try {
				FileUtils.copyDirectory(Backup, toReset);
			} catch (IOException e) {
				e.printStackTrace();
				copied = false;
			}
		}
	    Bukkit.getServer().createWorld(new WorldCreator(cfg.getString("Rot.World")));
	    return copied;
	}
}
