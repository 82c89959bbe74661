/* Stand-in of the Bukkit 1.8.3 configuration API (not the real server): a YAML file's contents. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration; a broken one is reported and read as empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try {
				cfg.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			} catch (IOException | RuntimeException e) {
				Bukkit.getServer().printError("Cannot load " + file, e);
			}
		}
		return cfg;
	}
}
