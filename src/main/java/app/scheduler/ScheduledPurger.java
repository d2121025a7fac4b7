/*
 * Hands out single-thread scheduled executors and, when purging is on, keeps one background
 * executor that periodically purges them. The static initializer reads two system properties, then
 * installs the purge executor and schedules a PurgeTask on it. createExecutor registers each new
 * executor in scheduledExecutors, and PurgeTask walks that map on the purge thread. The map and
 * the executor reference are shared across threads, so both use concurrent types. Executors
 * created while purging is off are never registered and never purged.
 */
package app.scheduler;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates single-thread scheduled executors and, when purging is enabled, periodically purges
 * the cancelled tasks of the executors it has created.
 */
public final class ScheduledPurger {

    /**
     * Holds at most one purge executor; compareAndSet keeps a second one from being installed.
     */
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();

    /**
     * Used as a concurrent set whose value is the executor itself; PurgeTask reads only the keys.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> scheduledExecutors = new ConcurrentHashMap<>();

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        final Properties properties = System.getProperties();
        boolean enabled = true;
        // Purging defaults to on; a present property turns it off unless its value equals "true",
        // ignoring case.
        if (properties.containsKey("rx2.purge-enabled")) {
            enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
        }
        int period = 1;
        // The period is read only when purging is on, and an unparseable value falls back to 1
        // second. A parsed value must be positive: scheduleAtFixedRate throws
        // IllegalArgumentException for zero or less, and here that would surface during class
        // initialization.
        if (enabled) {
            if (properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    period = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException e) {
                    period = 1;
                }
            }
        }
        purgeEnabled = enabled;
        purgePeriodSeconds = period;
        if (ScheduledPurger.purgeEnabled) {
            // Compare-and-set loop: an executor that is already installed is kept, and an executor
            // that loses the race is shut down before the loop reads again.
            for (;;) {
                ScheduledExecutorService exec = purgeExecutor.get();
                if (exec != null) {
                    break;
                }
                final ScheduledExecutorService newExec =
                        Executors.newScheduledThreadPool(1, new io.reactivex.internal.schedulers.RxThreadFactory("RxSchedulerPurge"));

                if (purgeExecutor.compareAndSet(exec, newExec)) {
                    PurgeTask task = new PurgeTask();
                    // The first run comes one period after start and then one every period; with
                    // the default of 1 that is at 1 s, 2 s, 3 s and so on.
                    newExec.scheduleAtFixedRate(task, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                } else {
                    newExec.shutdownNow();
                }
            }
        }
    }
    
    public static ScheduledExecutorService createExecutor(ThreadFactory factory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        
        // Only executors made while purging is on are registered, so PurgeTask never sees the
        // others.
        if (purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
            final ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor)exec;
            scheduledExecutors.put(e, exec);
        }
        
        return exec;
    }
    
    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates a snapshot of the keys, so executors registered or removed meanwhile don't
            // disturb the loop. A shut-down executor is dropped from the map, and a live one has
            // its cancelled tasks removed from its queue by purge.
            for (ScheduledThreadPoolExecutor e : new ArrayList<>(scheduledExecutors.keySet())) {
                if (e.isShutdown()) {
                    scheduledExecutors.remove(e);
                } else {
                    e.purge();
                }
            }
        }
    }
}
