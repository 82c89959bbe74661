/*
 * Writes default settings to plugins/Bedwars/config.yml. createMainConfig makes the file if it is
 * absent and then always calls createSettings. createSettings loads the file, overwrites each of
 * its listed keys with a default and saves, so on every call those keys lose any edited values
 * while other keys are kept. getMainConfig only reports whether the file exists.
 */
package de.calmevan.bedwars.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	public static void createMainConfig(){
		 File file = new File("plugins//Bedwars//config.yml");
			       
	        if(!file.exists()){
	        	try {
 			file.createNewFile();
 		} catch (IOException e) {
 			e.printStackTrace();
 		}
	        }
	        
	        createSettings();
	}
	public static boolean getMainConfig(){
		File file = new File("plugins//Bedwars//config.yml");
	        if(file.exists()){
	        	return true;
	        }else{
	        	return false;
	        }
	}
	public static void createSettings(){
		File file = new File("plugins//Bedwars//config.yml");
        // Loading first keeps any keys not set below, since the whole config is saved back.
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        
        cfg.set("NetworkName", "Blockgames.example");
        cfg.set("PlayerSizeAutoStart", 4);
        cfg.set("PlayerSizeCommandStart", 2);
        cfg.set("Bungeecord", true);
        cfg.set("LobbyConnect", "Lobby-01");
        cfg.set("BackItemOnStart", true);
        cfg.set("BackItemOnEnd", true);
        cfg.set("Achievements", true);
        cfg.set("BronzeDropTime", 10);
        cfg.set("EisenDropTime", 200);
        cfg.set("GoldDropTime", 500);
        try {
   			cfg.save(file);
   		} catch (IOException e) {
   			e.printStackTrace();
   		}
	}
}
