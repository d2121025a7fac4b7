package we;

import df.s_2;

import se.d_2;

import disposables.b_2;

/**
 * Base of connectable sources: {@link #f()} reuses the current connection or installs a new one,
 * then starts it at most once.
 */
public abstract class a_2<T> extends d_2<T> {

  public final b_2 f() {
    s_2 holder = (s_2) this;
    s_2.c_2 node;
    for (;;) {
      node = (s_2.c_2) holder.w.get();
      // A missing node, or one whose i() is true, is replaced; a failed compareAndSet means
      // another thread changed w first, so loop and reread.
      if (node == null || node.i()) {
        s_2.c_2 newNode = new s_2.c_2<>(holder.w, holder.x);

        if (holder.w.compareAndSet(node, newNode)) {
          node = newNode;
          break;
        }
      } else {
        break;
      }
    }
    // The plain get() skips the compareAndSet once started, and only the thread that flips x to
    // true calls v.d, so it runs once per node.
    if (!node.x.get() && node.x.compareAndSet(false, true)) {
      holder.v.d(node);
    }
    return node;
  }
}
