/* Stand-in of the Bukkit 1.8.3 plug-in API (not the real server): the main class of a plug-in. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private String name;
	private File dataFolder;
	private ClassLoader classLoader;
	private boolean enabled;
	private FileConfiguration config;
	private final List<Command> commands = new ArrayList<Command>();

	/** Called by the server's loader, before onEnable. */
	public final void init(Server server, String name, File dataFolder, ClassLoader classLoader) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final Server getServer() {
		return server;
	}

	public final String getName() {
		return name;
	}

	public final ClassLoader getClassLoader() {
		return classLoader;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void addCommand(Command command) {
		commands.add(command);
	}

	public final List<Command> getCommands() {
		return commands;
	}

	/** A command this plug-in declared in plugin.yml, or null. */
	public Command getCommand(String name) {
		for (Command c : commands) {
			if (c.getName().equalsIgnoreCase(name)) {
				return c;
			}
		}
		return null;
	}

	/** Reads config.yml from the data folder (plugins/<name>) again. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	/** The plug-in whose class loader loaded the class. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		JavaPlugin plugin = Bukkit.getServer().getPluginManager().getPlugin(clazz.getClassLoader());
		if (plugin == null) {
			throw new IllegalArgumentException(clazz + " is not provided by a plug-in");
		}
		return clazz.cast(plugin);
	}
}
