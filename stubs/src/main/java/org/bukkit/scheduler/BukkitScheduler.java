// Stand-in for the Bukkit 1.8 API, see README: runs the plugins' tasks at their server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long currentTick;
	private int lastTaskId;

	private static class Task {
		final Runnable runnable;
		final long period;
		long nextTick;

		Task(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}

	/**
	 * Runs the task after delay ticks, then every period ticks.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// The plugin is ignored; Bukkit rejects a null or disabled plugin here.
		tasks.put(++lastTaskId, new Task(task, currentTick + delay, period));
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/**
	 * Stand-in: runs one server tick.
	 */
	public void tick() {
		currentTick++;
		for (Integer taskId : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(taskId);
			if (task != null && task.nextTick <= currentTick) {
				task.nextTick += task.period;
				task.runnable.run();
			}
		}
	}
}
