/*
 * Keeps numbered item-spawner positions per type name in a YAML file under
 * plugins/Bedwars/locations and drops items at them. Under each type, an amount key counts how
 * many indexes have been handed out, and each index holds a world name and X, Y, Z. addSpawner
 * appends a new index, removeSpawner blanks one, and startSpawn walks indexes 1 to amount. Each
 * call reloads the file, so changes are seen by the next call once saved.
 */
package de.calmevan.bedwars.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class Spawner {
	
	//SetSpawner
	public static void createSpawnerConfig(){
		// Only creates the folder and an empty file; nothing is written inside, so every type's
		// amount is missing at first and reads as 0.
		File ordner = new File("plugins//Bedwars//locations");
		File file = new File("plugins//Bedwars//locations//setSpawner.yml"); 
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
	}
     
    /**
     * Checks only that the file exists, not that it holds any spawner.
     */
    public static boolean getSpawnerConfig(){
		File file = new File("plugins//Bedwars//locations//setSpawner.yml"); 

        if(file.exists()){
        	return true;
        }
		return false;
	}    
    
    /**
     * Picks the next index from the stored amount, for example amount 2 gives index 3 and amount
     * becomes 3. A first spawner of a type gets index 1, because a missing amount reads as 0.
     */
    public static Integer addSpawner(String type, Location loc){
    	File file = new File("plugins//Bedwars//locations//setSpawner.yml"); 
    	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);//Datei laden
    	int i = 0;
    	i = cfg.getInt(type + ".amount");
    	i = i + 1;
    	cfg.set(type + ".amount", i);
        // The world key is lowercase here, unlike World in the spawn file, and startSpawn reads it
        // with this exact spelling.
        cfg.set(type + "." + i + ".world", loc.getWorld().getName());
        cfg.set(type + "." + i + ".X", loc.getX());
        cfg.set(type + "." + i + ".Y", loc.getY());
        cfg.set(type + "." + i + ".Z", loc.getZ());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    	return i;
    }
    
    /**
     * Clears the four keys at index i but leaves amount unchanged, so a removed index is never
     * handed out again, and startSpawn skips it because its world is gone. Returns the same i it
     * was given.
     */
    public static Integer removeSpawner(String type, int i){
    	File file = new File("plugins//Bedwars//locations//setSpawner.yml"); 
    	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);//Datei laden
        cfg.set(type + "." + i + ".world", null);
        cfg.set(type + "." + i + ".X", null);
        cfg.set(type + "." + i + ".Y", null);
        cfg.set(type + "." + i + ".Z", null);
        
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    	return i;
    }
    
    public static void startSpawn(String type, ItemStack item){
    	File file = new File("plugins//Bedwars//locations//setSpawner.yml"); 
    	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);//Datei laden
    	int i = 0;
    	int amount = cfg.getInt(type + ".amount");
    	// Drops one copy of item at every index from 1 to amount; an amount of 0 drops nothing. A
    	// removed index has no world and is skipped.
    	for(i = 1; i <= amount; i++){
    		String world = cfg.getString(type + "." + i + ".world");
    		if(world == null){
    			continue;
    		}
    		double x = cfg.getDouble(type + "." + i + ".X");
    		double y = cfg.getDouble(type + "." + i + ".Y");
    		double z = cfg.getDouble(type + "." + i + ".Z");
    		// The stored world name is resolved again on each run, and the Location has no yaw or
    		// pitch.
    		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
    		loc.getWorld().dropItemNaturally(loc, item);
    	}
    	
    	
    }
    	
    

}
