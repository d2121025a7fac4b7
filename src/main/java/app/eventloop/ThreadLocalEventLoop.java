/*
 * Gives each thread its own event loop. The first call on a thread creates a BlockingEventLoop
 * bound to that thread and caches it in a ThreadLocal, and later calls on that thread return the
 * same loop.
 */
package app.eventloop;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public final class ThreadLocalEventLoop {

    public static final ThreadLocalEventLoop INSTANCE = null;
    public static final ThreadLocal<EventLoop> eventLoopLocal = new ThreadLocal<>();

    public static final EventLoop getEventLoop() {
        ThreadLocal<EventLoop> local = eventLoopLocal;
        EventLoop eventLoop = local.get();
        if (eventLoop == null) {
            eventLoop = new BlockingEventLoop(Thread.currentThread());
            local.set(eventLoop);
        }

        return eventLoop;
    }
}
