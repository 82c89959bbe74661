/*
 * Keeps named positions in plugins/Bedwars/locations/setHologram.yml. createHologramConfig makes
 * the folder and file, setHologram records where a player stands under a given name, and
 * getHologram turns that name back into a Location. Each method loads the file itself and
 * setHologram saves at once, so a read right after a write sees it.
 */
package de.calmevan.bedwars.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Hologram
{
  public static void createHologramConfig()
  {
    File ordner = new File("plugins//Bedwars//locations");
    File file = new File("plugins//Bedwars//locations//setHologram.yml");

    // Loaded before the file may exist. For a new file this is an empty config; for an existing
    // one, the save below writes its content back unchanged.
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    
    // The folder is made before createNewFile because creating the file fails without its folder.
    if(!ordner.exists()){
    	ordner.mkdirs();
    }
    if(!file.exists()){
    	try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
	try {
		cfg.save(file);
	} catch (IOException e) {
		e.printStackTrace();
	}
  }
  
	public static boolean getHologramConfig(){
		File file = new File("plugins//Bedwars//locations//setHologram.yml");
		if(file.exists()){
			return true;
		}else{
			return false;
		}
	}
	
	public static void setHologram(String LocationName, Player p){
		File file = new File("plugins//Bedwars//locations//setHologram.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Block coordinates are whole numbers rounded down, so x = 10.7 is stored as 10 and x =
		// -0.3 as -1. getHologram then yields the block corner, not the exact spot.
		cfg.set(LocationName + ".X", p.getLocation().getBlockX());
        cfg.set(LocationName + ".Y", p.getLocation().getBlockY());
        cfg.set(LocationName + ".Z", p.getLocation().getBlockZ());
        // Yaw and pitch keep their fractions, unlike the coordinates above.
        cfg.set(LocationName + ".Yaw", p.getLocation().getYaw());
        cfg.set(LocationName + ".Pitch", p.getLocation().getPitch());
        cfg.set(LocationName + ".World", p.getWorld().getName());
        
        try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A name that is not in the file reads as 0, 0, 0 with no world.
	 */
	public static Location getHologram(String LocationName){
        File file = new File("plugins//Bedwars//locations//setHologram.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        double x = cfg.getDouble(LocationName + ".X");
        double y = cfg.getDouble(LocationName + ".Y");
        double z = cfg.getDouble(LocationName + ".Z");
        double yaw = cfg.getDouble(LocationName + ".Yaw");
        double pitch = cfg.getDouble(LocationName + ".Pitch");
        String world = cfg.getString(LocationName + ".World");

        // An unknown world name also gives a null world, since Bukkit.getWorld returns null for a
        // world that is not loaded.
        World w = world == null ? null : Bukkit.getWorld(world);
        return new Location(w, x, y, z, (float) yaw, (float) pitch);
   }
}
