/*
 * Implements the executor operations with a fixed pool of four background threads and a
 * main-looper handler created on the first post. q queues work on the pool, F posts to the main
 * thread, and t reports whether the caller is the main thread. Pool threads are named
 * arch_disk_io_0, arch_disk_io_1 and onward.
 */
package archtask;

import a2.f_2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Default task executor with a main-thread handler and a pool of disk I/O threads.
 */
public class DefaultTaskExecutor extends f_2 {

    public final Object lock = new Object();
    public final ExecutorService diskIoExecutor;

    public volatile Handler mainHandler;

    public DefaultTaskExecutor() {
        // A fixed pool never grows past four threads; extra work waits in its queue until a thread
        // is free.
        diskIoExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName(String.format("arch_disk_io_%d", threadCount.getAndIncrement()));
                return t;
            }
        });
    }

    @Override
    public void F(Runnable runnable) {
        // Checked again under the lock so only one handler is ever created; the volatile field
        // makes it visible to every posting thread.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        //noinspection ConstantConditions
        mainHandler.post(runnable);
    }

    @Override
    public void q(Runnable runnable) {
        diskIoExecutor.execute(runnable);
    }

    @Override
    public boolean t() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    // Creates an asynchronous handler, falling back to a regular one when the hidden constructor is unavailable.
    public static Handler createHandler(Looper looper) {
        // From Android P the async factory is public; older versions reach the hidden
        // three-argument constructor with the async flag set to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class,
                    boolean.class).newInstance(looper, null, true);
        } catch (IllegalAccessException ignored) {
        } catch (InstantiationException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        // Reached when reflection fails for any of the four caught reasons; this handler's
        // messages are then not asynchronous.
        return new Handler(looper);
    }
}
