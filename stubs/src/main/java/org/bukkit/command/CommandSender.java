/* Stand-in of the Bukkit 1.8.3 API (not the real server): who runs a command. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String permission);
}
