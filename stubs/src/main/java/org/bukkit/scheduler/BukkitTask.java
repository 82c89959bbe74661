/* Stand-in of the Bukkit 1.8.3 scheduler API (not the real server): one scheduled task. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitTask {

	final int id;
	final JavaPlugin owner;
	final Runnable runnable;
	final long period;
	long nextRun;

	BukkitTask(int id, JavaPlugin owner, Runnable runnable, long nextRun, long period) {
		this.id = id;
		this.owner = owner;
		this.runnable = runnable;
		this.nextRun = nextRun;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}
}
