/*
 * Keeps a queue of tasks in a ring buffer that is created on first use, plus a use count that
 * holds unconfined and other users in one Long. enqueue adds at the tail and doubles the buffer
 * when it fills, and runNextTask removes the head task and runs it. release subtracts a user and
 * calls shutdown once the count drops to zero, but only if a non-unconfined user ever registered.
 */
package app.eventloop

import app.coroutine.ArrayQueue

internal abstract class EventLoop : EventLoopBase() {
    private var useCount: Long = 0L
    private var shutdownRequested: Boolean = false
    private var queue: ArrayQueue<EventTask<*>>? = null

    fun enqueue(task: EventTask<*>) {
        val target = queue ?: ArrayQueue<EventTask<*>>().also { queue = it }
        val elements = target.a
        val tail = target.c
        elements[tail] = task
        // The mask wraps the index only while the array length is a power of two: with length 16,
        // tail 15 wraps to 0.
        target.c = (tail + 1) and (elements.size - 1)
        val head = target.b
        if (target.c == head) {
            // The ring buffer is full: double it and lay the elements out from index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            // With size 8 and head 3, slots 3..7 move to 0..4 and slots 0..2 move to 5..7. The
            // tail then becomes 8.
            target.a.copyInto(grown, destinationOffset = target.a.size - target.b, endIndex = target.b)
            target.a = grown
            target.b = 0
            target.c = size
        }
    }

    fun runNextTask(): Boolean {
        val target = queue ?: return false
        var task: EventTask<*>? = null
        val head = target.b
        if (head != target.c) {
            val elements = target.a
            task = elements[head] as EventTask<*>?
            elements[head] = null
            target.b = (head + 1) and (elements.size - 1)
        }
        // Returns false when there is no queue yet or the queue is empty.
        if (task == null) return false
        task.run()
        return true
    }

    fun release(unconfined: Boolean) {
        useCount -= unitsFor(unconfined)
        if (useCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    // Unconfined users are counted in the upper 32 bits of the use count
    fun unitsFor(unconfined: Boolean): Long {
        // One unconfined user plus two others gives 2^32 + 2.
        return if (unconfined) 1L shl 32 else 1L
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += unitsFor(unconfined)
        if (!unconfined) {
            // Shutdown can only be triggered by release after at least one user that is not
            // unconfined.
            shutdownRequested = true
        }
    }

    fun hasUnconfinedUsers(): Boolean = useCount >= unitsFor(true)

    /**
     * A delay of 0 means a task just ran, and Long.MAX_VALUE means there was nothing to run.
     */
    open fun nextTaskDelay(): Long = if (runNextTask()) 0L else Long.MAX_VALUE

    open fun shutdown() {}

    companion object {
        const val INITIAL_FLAGS: Int = 0
    }
}
