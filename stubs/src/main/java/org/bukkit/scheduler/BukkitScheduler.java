// Stand-in for the Bukkit 1.8 API, see README: runs the plugins' tasks at their server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Integer, long[]> times = new LinkedHashMap<>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private long currentTick;
	private int lastTaskId;

	/**
	 * Runs the task after delay ticks, then every period ticks.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastTaskId, task);
		times.put(lastTaskId, new long[] { currentTick + delay, period });
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
		times.remove(taskId);
	}

	/**
	 * Stand-in: runs one server tick.
	 */
	public void tick() {
		currentTick++;
		for (Integer taskId : new ArrayList<>(tasks.keySet())) {
			long[] time = times.get(taskId);
			if (tasks.containsKey(taskId) && time[0] <= currentTick) {
				time[0] += time[1];
				tasks.get(taskId).run();
			}
		}
	}
}
