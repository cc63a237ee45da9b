// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
// Bukkit's interface with a tick-driven scheduler behind it. Asynchronous tasks run on the tick
// too, so a run is repeatable; a task that throws is logged and keeps its schedule.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<long[]> times = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private long currentTick;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // The plug-in is not kept, so its tasks keep running after it is disabled; Bukkit cancels
        // a disabled plug-in's tasks.
        times.add(new long[] {currentTick + Math.max(delay, 1), Math.max(period, 1)});
        tasks.add(task);
        return tasks.size();
    }

    public int runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return scheduleSyncRepeatingTask(plugin, task, delay, period);
    }

    public int runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return scheduleSyncRepeatingTask(plugin, task, delay, period);
    }

    /** Advances one tick and runs every task that is due, in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++) {
            long[] time = times.get(i);
            if (time[0] > currentTick) continue;
            time[0] += time[1];
            try {
                tasks.get(i).run();
            } catch (Exception e) {
                Bukkit.getServer().print("Task " + (i + 1) + " generated an exception: " + e);
            }
        }
    }
}
