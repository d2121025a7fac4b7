/*
 * Runs work on the thread that asks for it. Direct calls run at once, or after blocking the caller
 * for the delay. A TrampolineWorker instead puts each task into a priority queue ordered by due
 * time and then by a sequence number. The call that finds no drain in progress empties the queue,
 * and calls made during that drain only add to it, so nested work runs after the current task
 * rather than inside it. Delayed tasks are wrapped in SleepingRunnable, which sleeps until due,
 * and disposing the worker stops both draining and pending sleepers.
 */
package app.scheduler;

import disposables.Disposable;
import disposables.RunnableDisposable;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import noop.EmptyDisposable;

import plugins.ErrorHooks;

import scheduling.Scheduler;

/**
 * Runs tasks on the calling thread; tasks scheduled while another one is running are queued.
 */
public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs synchronously, so nothing is left to cancel afterwards; hence the empty disposable.
        run.run();

        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirectDelayed(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the full delay before running. On interrupt the flag
            // is restored, the error goes to ErrorHooks and the task is skipped.
            unit.sleep(delay);
            Objects.requireNonNull(run, "run is null");
            run.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            ErrorHooks.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    public static final class SleepingRunnable implements Runnable {
        public final Runnable run;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable run, TrampolineWorker worker, long execTime) {
            this.run = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked both before and after sleeping, so disposing during the wait
            // skips the task.
            if (worker.disposed) {
                return;
            }

            // The remaining wait is due time minus now. For example, due at 1500 ms with the clock
            // at 1200 gives a 300 ms sleep; a task already past due runs at once.
            long timeLeft = execTime - worker.now(TimeUnit.MILLISECONDS);

            if (timeLeft > 0) {
                try {
                    Thread.sleep(timeLeft);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    ErrorHooks.onError(e);
                    return;
                }
            }

            if (!worker.disposed) {
                run.run();
            }
        }
    }

    /**
     * A worker that performs task on the caller thread and supports scheduling for queueing and
     * sleeping.
     */
    public static final class TrampolineWorker extends Scheduler.Worker {

        /**
         * Pending tasks, earliest due time first.
         */
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();

        /**
         * Counts enqueue calls not yet accounted for by the drain loop; only the call that moves
         * it up from 0 drains.
         */
        public final AtomicInteger wip = new AtomicInteger();

        public volatile boolean disposed;

        /**
         * Sequence numbers that keep tasks with equal due times in enqueue order.
         */
        public final AtomicInteger counter = new AtomicInteger();

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
            // For example, a delay of 2 seconds with the clock at 10000 ms gives an execTime of
            // 12000.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // the first caller drains the queue; nested calls only enqueue
            if (wip.getAndIncrement() == 0) {
                // missed holds the increments this drain has already accounted for. Trace: A
                // enqueues (wip 1) and is run. A schedules B (wip 2). B is polled and run. The
                // first empty poll subtracts 1, leaving 1, so the loop checks again. The next
                // empty poll subtracts 1, leaving 0, and returns.
                int missed = 1;
                for (;;) {

                    // Once the worker is disposed, queued tasks are discarded rather than run.
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.run.run();
                    }
                }
            }

            // Only calls that did not drain reach here; the disposable cancels just this entry.
            return new RunnableDisposable(new AppendToQueue(timedRunnable));
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        public final class AppendToQueue implements Runnable {
            public final TimedRunnable timed;

            public AppendToQueue(TimedRunnable timed) {
                this.timed = timed;
            }

            @Override
            public void run() {
                // Marks the entry first, so a drain that already polled it still skips it; the
                // remove then keeps it from lingering in the queue.
                timed.disposed = true;
                queue.remove(timed);
            }
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable run;
        public final long execTime;
        public final int count;
        public volatile boolean disposed;

        public TimedRunnable(Runnable run, Long execTime, int count) {
            this.run = run;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Orders by due time, then by sequence, so tasks with equal times run first-in
            // first-out.
            int result = Long.compare(execTime, o.execTime);
            if (result == 0) {
                return Integer.compare(count, o.count);
            }
            return result;
        }
    }
}
