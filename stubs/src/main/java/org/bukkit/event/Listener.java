/* Stand-in of the Bukkit 1.8.3 event API (not the real server). */
package org.bukkit.event;

public interface Listener {
}
