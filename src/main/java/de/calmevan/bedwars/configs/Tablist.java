/*
 * Manages a tab-list settings file, plugins/Bedwars/Tablist.yml, holding an Enabled flag, a
 * header, three social lines and two footer lines. getTablist reports whether the file exists.
 * createTablistConfig creates the file if needed and then fills in its defaults.
 */
package de.calmevan.bedwars.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Tablist {
	

	
	//Config
	public static boolean getTablist(){
		File folder = new File("plugins//Bedwars//Tablist.yml"); 
		if(folder.exists()){  
        	return true;
        }
        return false;
	}
	 
	public static void createTablistConfig(){
		File folder = new File("plugins//Bedwars//Tablist.yml"); 
        if(!folder.exists()){
            try {
                folder.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
                    }
        // Called even when the file already existed, so a file missing some keys gets its defaults
        // too.
        createTablistSettings();
        
	}
		     
		    
		     public static void createTablistSettings(){
		    	 File file = new File("plugins//Bedwars//Tablist.yml"); 
		    	 // The loaded config is empty when the file has no content, so every check below
		    	 // then fails and the defaults are written.
		    	 YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);//Datei laden 
		    	 //Standard-Daten eintragen
		    	 if((cfg.get("Enabled") == null) || (cfg.get("Header") == null) || (cfg.get("SocialNetwork1") == null) || (cfg.get("SocialNetwork2") == null) || 
		    			 (cfg.get("SocialNetwork3") == null) || (cfg.get("FooterLine1") == null) || (cfg.get("FooterLine2") == null)){
		    		 
		    		 // Runs when any of the seven checked keys is missing, and then rewrites all
		    		 // of them. For example, a file with an edited Header but no FooterLine2 has
		    		 // its Header reset as well. An eighth, unchecked key is also added.
		    		 cfg.set("Enabled", true);
		    		 cfg.set("Header", "&7Du moechtest einen Hacker reporten? &c/report &7[name]");
		    		 cfg.set("SocialNetwork1", "&cTwitter: &7example_handle");
		    		 cfg.set("SocialNetwork2", "&cYoutube: &7ExampleChannel");
		    		 cfg.set("SocialNetwork3", "&cTeamspeak: &7ts.example");
		    		 cfg.set("FooterLine1", "&7Benutze &d/vip &7um die Bedingungen fuer die Vip-Raenge einzusehen");
		    		 cfg.set("FooterLine2", "&7Mit &6/l &7gelangst du zurueck zur Lobby");
		    		 cfg.set("Color-/Formattingcodes:", "http://minecraft.gamepedia.com/Formatting_codes"); 
		             try {
		             cfg.save(file);
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		    	 }
		    
		    		 
}

}
