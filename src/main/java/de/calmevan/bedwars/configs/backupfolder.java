/*
 * Creates a backup directory in the working directory if it is missing.
 */
package de.calmevan.bedwars.configs;

import java.io.File;

public class backupfolder {

	public static void createBackupFolder(){
		
		File ordner = new File("backup");
		if(!ordner.exists()){
			ordner.mkdirs();
		}
	}
	
}
