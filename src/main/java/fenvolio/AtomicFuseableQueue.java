/*
 * Base for fuseable queues that keep their state in an AtomicInteger; offer is not supported and
 * always throws.
 */
package fenvolio;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFuseableQueue<T> extends AtomicInteger implements io.reactivex.internal.fuseable.QueueDisposable<T> {

  @Override
  public final boolean offer(T t) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
