/*
 * Provides one process-wide executor whose main-thread posts, background runs and main-thread
 * checks all go to a delegate, which starts as a DefaultTaskExecutor.
 */
package archtask;

import a2.f_2;

import java.util.concurrent.Executor;

/**
 * Singleton task executor that forwards all work to a delegate executor.
 */
public class ArchTaskExecutor extends f_2 {

    public static volatile ArchTaskExecutor instance;
    public f_2 delegate;

    public ArchTaskExecutor() {
        delegate = new DefaultTaskExecutor();
    }

    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The volatile instance lets later callers skip the lock, and the lock stops two threads
        // from each creating an instance.
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    /**
     * Looks up the singleton on every call, so work reaches whatever delegate is current at that
     * moment.
     */
    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            getInstance().delegate.q(runnable);
        }
    };

    @Override
    public void F(Runnable runnable) {
        delegate.F(runnable);
    }

    @Override
    public void q(Runnable runnable) {
        delegate.q(runnable);
    }

    @Override
    public boolean t() {
        return delegate.t();
    }
}
