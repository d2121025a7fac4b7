/*
 * Holds at most one value, gated by the AtomicInteger state; poll returns the value only in state
 * 16, then sets the state to 32.
 */
package fenvolio;

import se.n_2;

public class SingleItemQueue<T> extends AtomicFuseableQueue<T> {

  public final n_2<? super T> downstream;

  public T value;

  public SingleItemQueue(n_2<? super T> downstream) {
    this.downstream = downstream;
  }

  @Override
  public final void clear() {
    lazySet(1 << 5);
    value = null;
  }

  @Override
  public final boolean isEmpty() {
    return get() != 1 << 4;
  }

  @Override
  public final int m(int mode) {
    // Only mode bit 2 is granted, and granting it sets the state to 8.
    if ((mode & 2) != 0) {
      lazySet(1 << 3);
      return 2;
    }
    return 0;
  }

  @Override
  public final T poll() {
    if (get() == 1 << 4) {
      T v = value;
      value = null;
      lazySet(1 << 5);
      return v;
    }
    return null;
  }
}
