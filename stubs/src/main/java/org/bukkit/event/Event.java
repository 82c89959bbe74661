/* Stand-in of the Bukkit 1.8.3 event API (not the real server): what listeners are handed. */
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	/** Only events the server acts on read this; the others ignore it. */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
