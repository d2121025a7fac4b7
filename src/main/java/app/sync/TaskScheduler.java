/*
 * Queues a task context with an integer priority, optionally with a flag.
 */
package app.sync;

import n5.TaskContext;

public interface TaskScheduler {
    void schedule(TaskContext taskParam, int nPriority);

    void scheduleWithFlag(TaskContext taskParam, int nPriority, boolean flag);
}
