/* Stand-in of the Bukkit 1.8.3 API (not the real server): a command a plug-in declares in plugin.yml. */
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike this stub, Bukkit's Command is abstract; executor and plug-in belong to PluginCommand.
 */
public class Command {

	private final String name;
	private final List<String> aliases;
	private final String usage;
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public Command(String name, List<String> aliases, String usage, JavaPlugin plugin) {
		this.name = name;
		this.aliases = aliases;
		this.usage = usage;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public String getUsage() {
		return usage;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
