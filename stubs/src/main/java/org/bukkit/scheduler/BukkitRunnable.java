// Stand-in (not the real Bukkit API): a task that can cancel itself.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitScheduler.Task task;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		task = plugin.getServer().getScheduler().schedule(plugin, this, delay, period);
	}

	public void cancel() {
		// Before runTaskTimer, this throws NullPointerException; Bukkit throws
		// IllegalStateException.
		task.cancelled = true;
	}
}
