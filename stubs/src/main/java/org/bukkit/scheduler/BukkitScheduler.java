// Stand-in for the Bukkit server: delayed tasks; ticks pass only through the console's wait.
package org.bukkit.scheduler;

import java.util.Comparator;
import java.util.PriorityQueue;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(long due, int id, Runnable work) {
	}

	private final Server server;
	private final PriorityQueue<Task> tasks = new PriorityQueue<>(
			Comparator.comparingLong(Task::due).thenComparingInt(Task::id));
	private long tick;
	private int lastId;

	public BukkitScheduler(Server server) {
		this.server = server;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delayTicks) {
		tasks.add(new Task(tick + delayTicks, ++lastId, task));
		return lastId;
	}

	/** Lets that many ticks pass, running each task that falls due, in order. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			tick++;
			while (!tasks.isEmpty() && tasks.peek().due() <= tick) {
				try {
					tasks.poll().work().run();
				} catch (RuntimeException e) {
					server.report(e);
				}
			}
		}
	}
}
