package fenvolio;

/** Queue implementation that does not support {@link #offer(T)} operation. */
public abstract class UnsupportedOfferQueue<T> implements io.reactivex.internal.fuseable.QueueDisposable<T> {

  /**
   * Final, so no subclass can make offer accept items.
   */
  @Override
  public final boolean offer(T t) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
