/* Stand-in of the Bukkit 1.8.3 API (not the real server): what a plug-in runs for its command. */
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
