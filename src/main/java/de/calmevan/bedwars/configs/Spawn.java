/*
 * Stores and reads ten named spawn points (Lobby, Rot, Blau, Gelb, Grün, Orange, Türkis, Schwarz,
 * Pink, Spectator) in one YAML file under plugins/Bedwars/locations. Each point is a section with
 * six keys: X, Y, Z, World, Yaw and Pitch. createSpawnConfig lays out all ten sections with
 * placeholder text. Each set method copies a player's current position into one section, and the
 * matching get method turns that section back into a Location. Every method opens the file afresh
 * and each set method saves at once, so nothing is held in memory between calls, and a get sees a
 * set as soon as its save succeeded.
 */
package de.calmevan.bedwars.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Has no fields; every method is static and reaches the data only through the file path repeated
 * inside it, so moving the file means changing that path in every method.
 */
public class Spawn {
	
	//Setspawn.yml
	public static void createSpawnConfig(){
		// Creates the folder and an empty file when they are absent; an IOException from
		// createNewFile is only printed, and the method still goes on to load and save.
		File ordner = new File("plugins//Bedwars//locations");
		File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
        // mkdirs also creates missing parent folders such as plugins and Bedwars, which a single
        // mkdir would not.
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
        // The config starts with whatever the file already holds, but the sets below replace every
        // key of all ten sections no matter what was there.
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);//Datei laden
        // Each key gets the text "null", a string and not a YAML null, so the key stays in the
        // file. Read back, getDouble yields 0 for it and getString yields the word itself. Any
        // position saved earlier by a set method is lost when this method runs again.
        cfg.set("Lobby." + "X", "null");
        cfg.set("Lobby." + "Y", "null");
        cfg.set("Lobby." + "Z", "null");
        cfg.set("Lobby." + "World", "null");
        cfg.set("Lobby." + "Yaw", "null");
        cfg.set("Lobby." + "Pitch", "null");
        // Every team section repeats the Lobby layout exactly; the set and get methods use these
        // same key names and their capitalisation, so a renamed key has to be changed in all three
        // places.
        cfg.set("Rot." + "X", "null");
        cfg.set("Rot." + "Y", "null");
        cfg.set("Rot." + "Z", "null");
        cfg.set("Rot." + "World", "null");
        cfg.set("Rot." + "Yaw", "null");
        cfg.set("Rot." + "Pitch", "null");
        cfg.set("Blau." + "X", "null");
        cfg.set("Blau." + "Y", "null");
        cfg.set("Blau." + "Z", "null");
        cfg.set("Blau." + "World", "null");
        cfg.set("Blau." + "Yaw", "null");
        cfg.set("Blau." + "Pitch", "null");
        cfg.set("Gelb." + "X", "null");
        cfg.set("Gelb." + "Y", "null");
        cfg.set("Gelb." + "Z", "null");
        cfg.set("Gelb." + "World", "null");
        cfg.set("Gelb." + "Yaw", "null");
        cfg.set("Gelb." + "Pitch", "null");
        cfg.set("Grün." + "X", "null");
        cfg.set("Grün." + "Y", "null");
        cfg.set("Grün." + "Z", "null");
        cfg.set("Grün." + "World", "null");
        cfg.set("Grün." + "Yaw", "null");
        cfg.set("Grün." + "Pitch", "null");
        cfg.set("Orange." + "X", "null");
        cfg.set("Orange." + "Y", "null");
        cfg.set("Orange." + "Z", "null");
        cfg.set("Orange." + "World", "null");
        cfg.set("Orange." + "Yaw", "null");
        cfg.set("Orange." + "Pitch", "null");
        cfg.set("Türkis." + "X", "null");
        cfg.set("Türkis." + "Y", "null");
        cfg.set("Türkis." + "Z", "null");
        cfg.set("Türkis." + "World", "null");
        cfg.set("Türkis." + "Yaw", "null");
        cfg.set("Türkis." + "Pitch", "null");
        cfg.set("Schwarz." + "X", "null");
        cfg.set("Schwarz." + "Y", "null");
        cfg.set("Schwarz." + "Z", "null");
        cfg.set("Schwarz." + "World", "null");
        cfg.set("Schwarz." + "Yaw", "null");
        cfg.set("Schwarz." + "Pitch", "null");
        cfg.set("Pink." + "X", "null");
        cfg.set("Pink." + "Y", "null");
        cfg.set("Pink." + "Z", "null");
        cfg.set("Pink." + "World", "null");
        cfg.set("Pink." + "Yaw", "null");
        cfg.set("Pink." + "Pitch", "null");
        cfg.set("Spectator." + "X", "null");
        cfg.set("Spectator." + "Y", "null");
        cfg.set("Spectator." + "Z", "null");
        cfg.set("Spectator." + "World", "null");
        cfg.set("Spectator." + "Yaw", "null");
        cfg.set("Spectator." + "Pitch", "null");
        // A single save after all sixty sets; if it throws, nothing new reaches the disk and only
        // the stack trace is printed.
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
     
    /**
     * Reports only whether the file exists, not whether any section holds a real position; a file
     * still full of placeholders also returns true.
     */
    public static boolean getSpawnConfig(){
		File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 

        if(file.exists()){
        	return true;
        }
		return false;
	}
    
    /**
     * Copies the player's position and facing into the Lobby section, replacing the placeholders
     * or an earlier value. The other sections survive because the whole file is loaded and written
     * back.
     */
    public static void setLobby(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	// The point is wherever the player stands at call time, for example X 12.5, Y 64.0, Z -3.5
    	// with their current yaw and pitch.
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // Coordinates are stored as doubles and yaw and pitch as floats; getLobby reads all five
        // with getDouble and casts yaw and pitch back to float.
        cfg.set("Lobby." + "X", loc.getX());
        cfg.set("Lobby." + "Y",loc.getY());
        cfg.set("Lobby." + "Z",loc.getZ());
        // Only the world's name is stored, so the get method must look the world up by name again
        // later.
        cfg.set("Lobby." + "World", loc.getWorld().getName());
        cfg.set("Lobby." + "Yaw", loc.getYaw());
        cfg.set("Lobby." + "Pitch", loc.getPitch());
        // Once this save succeeds, any later get call sees the new point, because each get reloads
        // the file.
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as setLobby, writing the Rot section that getRot reads back.
     */
    public static void setRot(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Rot." + "X", loc.getX());
        cfg.set("Rot." + "Y",loc.getY());
        cfg.set("Rot." + "Z",loc.getZ());
        cfg.set("Rot." + "World", loc.getWorld().getName());
        cfg.set("Rot." + "Yaw", loc.getYaw());
        cfg.set("Rot." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the Blau section read by getBlau; the key names match the Blau block laid out by
     * createSpawnConfig.
     */
    public static void setBlau(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Blau." + "X", loc.getX());
        cfg.set("Blau." + "Y",loc.getY());
        cfg.set("Blau." + "Z",loc.getZ());
        cfg.set("Blau." + "World", loc.getWorld().getName());
        cfg.set("Blau." + "Yaw", loc.getYaw());
        cfg.set("Blau." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the Gelb section read by getGelb, in the same six-key layout.
     */
    public static void setGelb(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Gelb." + "X", loc.getX());
        cfg.set("Gelb." + "Y",loc.getY());
        cfg.set("Gelb." + "Z",loc.getZ());
        cfg.set("Gelb." + "World", loc.getWorld().getName());
        cfg.set("Gelb." + "Yaw", loc.getYaw());
        cfg.set("Gelb." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The section name contains the letter ü, so the key in the YAML file must keep that exact
     * character for getGrün to find the values written here.
     */
    public static void setGrün(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Grün." + "X", loc.getX());
        cfg.set("Grün." + "Y",loc.getY());
        cfg.set("Grün." + "Z",loc.getZ());
        cfg.set("Grün." + "World", loc.getWorld().getName());
        cfg.set("Grün." + "Yaw", loc.getYaw());
        cfg.set("Grün." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the Orange section read by getOrange.
     */
    public static void setOrange(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Orange." + "X", loc.getX());
        cfg.set("Orange." + "Y",loc.getY());
        cfg.set("Orange." + "Z",loc.getZ());
        cfg.set("Orange." + "World", loc.getWorld().getName());
        cfg.set("Orange." + "Yaw", loc.getYaw());
        cfg.set("Orange." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Like Grün, the Türkis key contains a non-ASCII letter that the file must keep unchanged for
     * getTürkis to match it.
     */
    public static void setTürkis(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Türkis." + "X", loc.getX());
        cfg.set("Türkis." + "Y",loc.getY());
        cfg.set("Türkis." + "Z",loc.getZ());
        cfg.set("Türkis." + "World", loc.getWorld().getName());
        cfg.set("Türkis." + "Yaw", loc.getYaw());
        cfg.set("Türkis." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the Schwarz section read by getSchwarz.
     */
    public static void setSchwarz(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Schwarz." + "X", loc.getX());
        cfg.set("Schwarz." + "Y",loc.getY());
        cfg.set("Schwarz." + "Z",loc.getZ());
        cfg.set("Schwarz." + "World", loc.getWorld().getName());
        cfg.set("Schwarz." + "Yaw", loc.getYaw());
        cfg.set("Schwarz." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the Pink section read by getPink.
     */
    public static void setPink(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Pink." + "X", loc.getX());
        cfg.set("Pink." + "Y",loc.getY());
        cfg.set("Pink." + "Z",loc.getZ());
        cfg.set("Pink." + "World", loc.getWorld().getName());
        cfg.set("Pink." + "Yaw", loc.getYaw());
        cfg.set("Pink." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the Spectator section read by getSpectator; it is stored like the team points, with
     * no separate handling.
     */
    public static void setSpectator(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml"); 
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Spectator." + "X", loc.getX());
        cfg.set("Spectator." + "Y",loc.getY());
        cfg.set("Spectator." + "Z",loc.getZ());
        cfg.set("Spectator." + "World", loc.getWorld().getName());
        cfg.set("Spectator." + "Yaw", loc.getYaw());
        cfg.set("Spectator." + "Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the Lobby point from the file. The player's Location only supplies an object to
     * fill: X, Y, Z, yaw, pitch and world are all overwritten, so nothing of the player's own
     * position remains. A section still holding placeholder text reads as 0, for example X, Y and
     * Z all 0.
     */
    public static Location getLobby(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Lobby.X"));
        loc.setY(cfg.getDouble("Lobby.Y"));
        loc.setZ(cfg.getDouble("Lobby.Z"));
        // getDouble accepts any stored number, and the cast brings yaw and pitch back to the float
        // type that Location uses.
        loc.setYaw((float) cfg.getDouble("Lobby.Yaw"));
        loc.setPitch((float) cfg.getDouble("Lobby.Pitch"));
        // The world is looked up by name when this method runs, so the result holds whichever
        // loaded world currently has the saved name.
        loc.setWorld(Bukkit.getWorld(cfg.getString("Lobby.World")));
        return loc;
    }
    /**
     * Reads the Rot section that setRot wrote, with the same overwrite-every-field approach as
     * getLobby.
     */
    public static Location getRot(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Rot.X"));
        loc.setY(cfg.getDouble("Rot.Y"));
        loc.setZ(cfg.getDouble("Rot.Z"));
        loc.setYaw((float) cfg.getDouble("Rot.Yaw"));
        loc.setPitch((float) cfg.getDouble("Rot.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Rot.World")));
        return loc;
    }
    /**
     * Reads the Blau section; placeholders give 0 coordinates, just as for Lobby.
     */
    public static Location getBlau(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Blau.X"));
        loc.setY(cfg.getDouble("Blau.Y"));
        loc.setZ(cfg.getDouble("Blau.Z"));
        loc.setYaw((float) cfg.getDouble("Blau.Yaw"));
        loc.setPitch((float) cfg.getDouble("Blau.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Blau.World")));
        return loc;
    }
    /**
     * Reads the Gelb section written by setGelb.
     */
    public static Location getGelb(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Gelb.X"));
        loc.setY(cfg.getDouble("Gelb.Y"));
        loc.setZ(cfg.getDouble("Gelb.Z"));
        loc.setYaw((float) cfg.getDouble("Gelb.Yaw"));
        loc.setPitch((float) cfg.getDouble("Gelb.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Gelb.World")));
        return loc;
    }
    /**
     * Reads the Grün section; its keys must match the ü spelling used by setGrün.
     */
    public static Location getGrün(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Grün.X"));
        loc.setY(cfg.getDouble("Grün.Y"));
        loc.setZ(cfg.getDouble("Grün.Z"));
        loc.setYaw((float) cfg.getDouble("Grün.Yaw"));
        loc.setPitch((float) cfg.getDouble("Grün.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Grün.World")));
        return loc;
    }
    
    /**
     * Reads the Orange section written by setOrange.
     */
    public static Location getOrange(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Orange.X"));
        loc.setY(cfg.getDouble("Orange.Y"));
        loc.setZ(cfg.getDouble("Orange.Z"));
        loc.setYaw((float) cfg.getDouble("Orange.Yaw"));
        loc.setPitch((float) cfg.getDouble("Orange.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Orange.World")));
        return loc;
    }
    /**
     * Reads the Türkis section; the key spelling must match setTürkis exactly.
     */
    public static Location getTürkis(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Türkis.X"));
        loc.setY(cfg.getDouble("Türkis.Y"));
        loc.setZ(cfg.getDouble("Türkis.Z"));
        loc.setYaw((float) cfg.getDouble("Türkis.Yaw"));
        loc.setPitch((float) cfg.getDouble("Türkis.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Türkis.World")));
        return loc;
    }
    /**
     * Reads the Schwarz section written by setSchwarz.
     */
    public static Location getSchwarz(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Schwarz.X"));
        loc.setY(cfg.getDouble("Schwarz.Y"));
        loc.setZ(cfg.getDouble("Schwarz.Z"));
        loc.setYaw((float) cfg.getDouble("Schwarz.Yaw"));
        loc.setPitch((float) cfg.getDouble("Schwarz.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Schwarz.World")));
        return loc;
    }
    /**
     * Reads the Pink section written by setPink.
     */
    public static Location getPink(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Pink.X"));
        loc.setY(cfg.getDouble("Pink.Y"));
        loc.setZ(cfg.getDouble("Pink.Z"));
        loc.setYaw((float) cfg.getDouble("Pink.Yaw"));
        loc.setPitch((float) cfg.getDouble("Pink.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Pink.World")));
        return loc;
    }
    /**
     * Reads the Spectator section, filled in the same field order as the other get methods, with
     * the world set last.
     */
    public static Location getSpectator(Player p){
    	File file = new File("plugins//Bedwars//locations//setSpawn.yml");
    	Location loc = p.getLocation();
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        loc.setX(cfg.getDouble("Spectator.X"));
        loc.setY(cfg.getDouble("Spectator.Y"));
        loc.setZ(cfg.getDouble("Spectator.Z"));
        loc.setYaw((float) cfg.getDouble("Spectator.Yaw"));
        loc.setPitch((float) cfg.getDouble("Spectator.Pitch"));
        loc.setWorld(Bukkit.getWorld(cfg.getString("Spectator.World")));
        return loc;
    }
   

}
