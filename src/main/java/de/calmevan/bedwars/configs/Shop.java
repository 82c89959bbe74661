/*
 * Keeps one shop position per team colour in plugins/Bedwars/locations/setShop.yml for eight
 * colours: Rot, Blau, Gelb, Grün, Orange, Türkis, Schwarz and Pink. Each colour uses the same six
 * keys under its own name. createShopConfig fills all of them with placeholders, each setter
 * overwrites one colour with a player's exact position, and each getter rebuilds that colour's
 * Location. Each method loads the file itself and setters save at once, so a getter sees the
 * latest setter call.
 */
package de.calmevan.bedwars.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Shop
{
  public static void createShopConfig()
  {
    File ordner = new File("plugins//Bedwars//locations");
    File file = new File("plugins//Bedwars//locations//setShop.yml");
    
    // The folder has to exist first, or createNewFile fails and the later save reports an error.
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

    // Loaded after the file is created, so an existing file's content is read in before being
    // overwritten below.
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    // Every call resets all eight colours, so running this again discards positions already set.
    // The placeholder is the text null, not an empty YAML value. A getter reading it gets 0 for
    // each number, because getDouble returns its default for non-numbers, and then looks up a
    // world named null.
    cfg.set("Rot.X", "null");
    cfg.set("Rot.Y", "null");
    cfg.set("Rot.Z", "null");
    cfg.set("Rot.World", "null");
    cfg.set("Rot.Yaw", "null");
    cfg.set("Rot.Pitch", "null");
    
    cfg.set("Blau.X", "null");
    cfg.set("Blau.Y", "null");
    cfg.set("Blau.Z", "null");
    cfg.set("Blau.World", "null");
    cfg.set("Blau.Yaw", "null");
    cfg.set("Blau.Pitch", "null");

    cfg.set("Gelb.X", "null");
    cfg.set("Gelb.Y", "null");
    cfg.set("Gelb.Z", "null");
    cfg.set("Gelb.World", "null");
    cfg.set("Gelb.Yaw", "null");
    cfg.set("Gelb.Pitch", "null");
    
    cfg.set("Grün.X", "null");
    cfg.set("Grün.Y", "null");
    cfg.set("Grün.Z", "null");
    cfg.set("Grün.World", "null");
    cfg.set("Grün.Yaw", "null");
    cfg.set("Grün.Pitch", "null");
    
    cfg.set("Orange.X", "null");
    cfg.set("Orange.Y", "null");
    cfg.set("Orange.Z", "null");
    cfg.set("Orange.World", "null");
    cfg.set("Orange.Yaw", "null");
    cfg.set("Orange.Pitch", "null");
    
    cfg.set("Türkis.X", "null");
    cfg.set("Türkis.Y", "null");
    cfg.set("Türkis.Z", "null");
    cfg.set("Türkis.World", "null");
    cfg.set("Türkis.Yaw", "null");
    cfg.set("Türkis.Pitch", "null");
    
    cfg.set("Schwarz.X", "null");
    cfg.set("Schwarz.Y", "null");
    cfg.set("Schwarz.Z", "null");
    cfg.set("Schwarz.World", "null");
    cfg.set("Schwarz.Yaw", "null");
    cfg.set("Schwarz.Pitch", "null");
    
    cfg.set("Pink.X", "null");
    cfg.set("Pink.Y", "null");
    cfg.set("Pink.Z", "null");
    cfg.set("Pink.World", "null");
    cfg.set("Pink.Yaw", "null");
    cfg.set("Pink.Pitch", "null");
   
	try {
		cfg.save(file);
	} catch (IOException e) {
		e.printStackTrace();
	}
  }
  
	/**
	 * True as soon as the file exists, even if every colour still holds its placeholder.
	 */
	public static boolean getShopConfig(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		if(file.exists()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Unlike Hologram.setHologram, the exact double coordinates are kept, so x = 10.7 stays 10.7.
	 */
	public static void setRot(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		// One Location is read once and used for all six keys, so the saved values all belong to
		// the same moment.
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Rot.X",  loc.getX());
		cfg.set("Rot.Y",  loc.getY());
		cfg.set("Rot.Z",  loc.getZ());
		// Only the world name is stored; getRot looks the world up again by that name.
		cfg.set("Rot.World", loc.getWorld().getName());
	    cfg.set("Rot.Yaw", loc.getYaw());
	    cfg.set("Rot.Pitch",  loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the same six keys as setRot, under Blau. The other colours stay as they were because
	 * the whole file is loaded and saved back.
	 */
	public static void setBlau(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Blau.X", loc.getX());
		cfg.set("Blau.Y", loc.getY());
		cfg.set("Blau.Z", loc.getZ());
		cfg.set("Blau.World", loc.getWorld().getName());
	    cfg.set("Blau.Yaw", loc.getYaw());
	    cfg.set("Blau.Pitch", loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The keys here must match the ones getGelb reads; a key that differs leaves the getter
	 * reading 0.
	 */
	public static void setGelb(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Gelb.X", loc.getX());
		cfg.set("Gelb.Y", loc.getY());
		cfg.set("Gelb.Z", loc.getZ());
		cfg.set("Gelb.World", loc.getWorld().getName());
	    cfg.set("Gelb.Yaw", loc.getYaw());
	    cfg.set("Gelb.Pitch", loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The method name and keys contain the umlaut, which must be spelled the same way in getGrün
	 * for the values to be found.
	 */
	public static void setGrün(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Grün.X", loc.getX());
		cfg.set("Grün.Y", loc.getY());
		cfg.set("Grün.Z", loc.getZ());
		cfg.set("Grün.World", loc.getWorld().getName());
	    cfg.set("Grün.Yaw", loc.getYaw());
	    cfg.set("Grün.Pitch", loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Saving after each setter means several colours can be set one after another without losing
	 * earlier ones.
	 */
	public static void setOrange(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Orange.X", loc.getX());
		cfg.set("Orange.Y", loc.getY());
		cfg.set("Orange.Z", loc.getZ());
		cfg.set("Orange.World", loc.getWorld().getName());
	    cfg.set("Orange.Yaw", loc.getYaw());
	    cfg.set("Orange.Pitch", loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setTürkis(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Türkis.X", loc.getX());
		cfg.set("Türkis.Y", loc.getY());
		cfg.set("Türkis.Z", loc.getZ());
		cfg.set("Türkis.World", loc.getWorld().getName());
	    cfg.set("Türkis.Yaw", loc.getYaw());
	    cfg.set("Türkis.Pitch", loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setSchwarz(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Schwarz.X", loc.getX());
		cfg.set("Schwarz.Y", loc.getY());
		cfg.set("Schwarz.Z", loc.getZ());
		cfg.set("Schwarz.World", loc.getWorld().getName());
	    cfg.set("Schwarz.Yaw", loc.getYaw());
	    cfg.set("Schwarz.Pitch", loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setPink(Player p){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		Location loc = p.getLocation();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Pink.X", loc.getX());
		cfg.set("Pink.Y", loc.getY());
		cfg.set("Pink.Z", loc.getZ());
		cfg.set("Pink.World", loc.getWorld().getName());
	    cfg.set("Pink.Yaw", loc.getYaw());
	    cfg.set("Pink.Pitch", loc.getPitch());
       
	    try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//Get Locations

	
	public static Location getRot(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Starts with a null world and zero coordinates; each field is then overwritten from the
		// file.
		Location loc = new Location(null, 0, 0, 0);
		
		// A missing or placeholder entry reads as 0, so an unset colour gives coordinates 0, 0, 0.
		loc.setX(cfg.getDouble("Rot.X"));
		loc.setY(cfg.getDouble("Rot.Y"));
		loc.setZ(cfg.getDouble("Rot.Z"));
	    // Yaw and pitch come back from YAML as doubles and are narrowed to float for Location.
	    loc.setYaw((float) cfg.getDouble("Rot.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Rot.Pitch"));
	    // The world is looked up last, by its saved name; a name with no loaded world leaves the
	    // Location with a null world.
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Rot.World")));

		return loc;
	}
	
/**
 * Follows the same steps as getRot, for the Blau keys.
 */
public static Location getBlau(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(null, 0, 0, 0);
		
		loc.setX(cfg.getDouble("Blau.X"));
		loc.setY(cfg.getDouble("Blau.Y"));
		loc.setZ(cfg.getDouble("Blau.Z"));
	    loc.setYaw((float) cfg.getDouble("Blau.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Blau.Pitch"));
	    // If the Blau world is not loaded when this runs, the result has a null world even though
	    // its coordinates are set.
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Blau.World")));

		return loc;
	}
	
public static Location getGelb(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(null, 0, 0, 0);
		
		loc.setX(cfg.getDouble("Gelb.X"));
		loc.setY(cfg.getDouble("Gelb.Y"));
		loc.setZ(cfg.getDouble("Gelb.Z"));
	    loc.setYaw((float) cfg.getDouble("Gelb.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Gelb.Pitch"));
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Gelb.World")));

		return loc;
	}
	
/**
 * Reads the Grün keys written by setGrün; the umlaut in each key has to match.
 */
public static Location getGrün(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(null, 0, 0, 0);
		
		loc.setX(cfg.getDouble("Grün.X"));
		loc.setY(cfg.getDouble("Grün.Y"));
		loc.setZ(cfg.getDouble("Grün.Z"));
	    loc.setYaw((float) cfg.getDouble("Grün.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Grün.Pitch"));
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Grün.World")));

		return loc;
	}
	
public static Location getOrange(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(null, 0, 0, 0);
		
		loc.setX(cfg.getDouble("Orange.X"));
		loc.setY(cfg.getDouble("Orange.Y"));
		loc.setZ(cfg.getDouble("Orange.Z"));
	    loc.setYaw((float) cfg.getDouble("Orange.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Orange.Pitch"));
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Orange.World")));

		return loc;
	}
	
public static Location getTürkis(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(null, 0, 0, 0);
		
		loc.setX(cfg.getDouble("Türkis.X"));
		loc.setY(cfg.getDouble("Türkis.Y"));
		loc.setZ(cfg.getDouble("Türkis.Z"));
	    loc.setYaw((float) cfg.getDouble("Türkis.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Türkis.Pitch"));
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Türkis.World")));

		return loc;
	}
	
/**
 * On a fresh file from createShopConfig this returns 0, 0, 0 with the placeholder world lookup.
 */
public static Location getSchwarz(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(null, 0, 0, 0);
		
		loc.setX(cfg.getDouble("Schwarz.X"));
		loc.setY(cfg.getDouble("Schwarz.Y"));
		loc.setZ(cfg.getDouble("Schwarz.Z"));
	    loc.setYaw((float) cfg.getDouble("Schwarz.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Schwarz.Pitch"));
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Schwarz.World")));

		return loc;
	}
	
/**
 * Each getter reloads the file, so fetching all eight colours reads it eight times.
 */
public static Location getPink(){
		File file = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = new Location(null, 0, 0, 0);
		
		loc.setX(cfg.getDouble("Pink.X"));
		loc.setY(cfg.getDouble("Pink.Y"));
		loc.setZ(cfg.getDouble("Pink.Z"));
	    loc.setYaw((float) cfg.getDouble("Pink.Yaw"));
	    loc.setPitch((float) cfg.getDouble("Pink.Pitch"));
	    loc.setWorld(Bukkit.getWorld(cfg.getString("Pink.World")));

		// A new Location is built on each call, so a caller changing it does not affect later
		// results.
		return loc;
	}
}
