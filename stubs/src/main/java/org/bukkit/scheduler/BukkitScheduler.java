/*
 * Stand-in of the Bukkit 1.8.3 scheduler (not the real server): tasks run on server ticks, 20 a
 * second, in the order they were scheduled. A task may cancel tasks, itself included, while a
 * tick runs.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Integer, BukkitTask> tasks = new TreeMap<Integer, BukkitTask>();
	private int nextId = 1;
	private long currentTick;

	/** A delay below one tick runs on the next tick; a period of -1 runs once. */
	private BukkitTask schedule(JavaPlugin plugin, Runnable task, long delay, long period) {
		if (!plugin.isEnabled()) {
			throw new IllegalStateException("Plugin attempted to register task while disabled");
		}
		BukkitTask t = new BukkitTask(nextId++, plugin, task, currentTick + Math.max(1, delay), period);
		tasks.put(t.id, t);
		return t;
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period));
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period)).id;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1).id;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.values().removeIf(t -> t.owner == plugin);
	}

	/** Runs the tasks due on the next tick; an exception is printed and the rest go on. */
	public void tick(Server server) {
		currentTick++;
		for (BukkitTask t : new ArrayList<BukkitTask>(tasks.values())) {
			if (tasks.get(t.id) != t || t.nextRun > currentTick) {
				continue;
			}
			if (t.period < 0) {
				tasks.remove(t.id);
			} else {
				t.nextRun += t.period;
			}
			try {
				t.runnable.run();
			} catch (Throwable e) {
				server.printError("Task #" + t.id + " for " + t.owner.getName() + " generated an exception", e);
			}
		}
	}
}
