// Stand-in (not the real Bukkit API): runs the plugins' tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	static class Task {
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(Plugin plugin, Runnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private final Runnable afterTasks;
	private long tick;

	/** Host: afterTasks is the server's own work, done after the tasks of each tick. */
	public BukkitScheduler(Runnable afterTasks) {
		this.afterTasks = afterTasks;
	}

	Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(plugin, runnable, tick + delay, period);
		tasks.add(task);
		return task;
	}

	/** Runs the task first after delay ticks, then every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		schedule(plugin, runnable, delay, period);
		return tasks.size();
	}

	/** Host: plays the ticks, running each task that is due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (!task.cancelled && task.next <= tick) {
					task.next += task.period;
					task.runnable.run();
				}
			}
			afterTasks.run();
		}
	}

	/** Host: cancels the plugin's tasks. */
	public void cancelTasks(Plugin plugin) {
		for (Task task : tasks) {
			if (task.plugin == plugin) {
				task.cancelled = true;
			}
		}
	}
}
