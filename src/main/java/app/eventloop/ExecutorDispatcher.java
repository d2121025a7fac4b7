/*
 * Coroutine dispatcher and delay source backed by a plain Executor. dispatch hands runnables to
 * the executor; on rejection it cancels the job in the context and runs the task on the default
 * dispatcher. Delays use the executor's scheduler when it has one and DefaultExecutor otherwise.
 * Equality and hashCode follow the executor's identity, and close shuts the executor down when it
 * is an ExecutorService.
 */
package app.eventloop;

import ads.core.JobHelper;
import ads.core.ResumeTask;
import app.coroutine.ExecutorReflection;
import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import scheduling.DefaultScheduler;

public final class ExecutorDispatcher extends CoroutineDispatcher implements Delay {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // For a ScheduledThreadPoolExecutor, the reflected removeOnCancel method, when found, is
        // called with true. Cancelled delayed tasks then leave the queue at once instead of
        // waiting for their time.
        try {
            ScheduledThreadPoolExecutor scheduledExecutor;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledExecutor = null;
            }
            if (scheduledExecutor != null) {
                Method removeOnCancel = ExecutorReflection.removeOnCancelMethod;
                if (removeOnCancel != null) {
                    removeOnCancel.invoke(scheduledExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable e) {
            // Removing cancelled tasks is best effort only
        }
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        Executor executor = this.executor;
        ScheduledFuture<?> future = null;
        ScheduledExecutorService service;
        if (executor instanceof ScheduledExecutorService) {
            service = (ScheduledExecutorService) executor;
        } else {
            service = null;
        }

        if (service != null) {
            ResumeTask task = new ResumeTask(this, continuation, 2);
            CoroutineContext context = continuation.getContext();
            try {
                future = service.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                JobHelper.cancel(context, cancellation);
            }
        }
        if (future != null) {
            // When scheduling succeeds, a CancelFutureHandler holding the future is registered for
            // the continuation's cancellation.
            continuation.invokeOnCancellation(new CancelFutureHandler(future));
        } else {
            // Used for executors without scheduling support and for rejected schedules.
            DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            JobHelper.cancel(context, cancellation);
            // The runnable still runs, on the default scheduler, so the task is not dropped after
            // its job is cancelled.
            DefaultScheduler.defaultDispatcher.dispatch(context, runnable);
        }
    }

    @Override
    public void close() {
        Executor executor = this.executor;
        ExecutorService service;
        if (executor instanceof ExecutorService) {
            service = (ExecutorService) executor;
        } else {
            service = null;
        }
        if (service != null) {
            // shutdown accepts no new tasks but lets queued ones finish. A plain Executor is left
            // alone.
            service.shutdown();
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares executors by identity, which matches hashCode's use of identityHashCode.
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == executor;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(executor);
    }

    @Override
    public String toString() {
        return this.executor.toString();
    }

}
