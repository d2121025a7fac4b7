package fenvolio;

import se.n_2;

/** Base class with common features for operators supporting fusion. */
public abstract class BasicFuseableObserver<T, R> implements n_2<T>, af.e_2<R> {

  public final n_2<? super R> downstream;

  /** The fusion mode established with the upstream queue. 0: no fusion. */
  public int sourceMode;

  public boolean done;

  public af.e_2<T> queue;

  public ue.b_2 disposable;

  public BasicFuseableObserver(n_2<? super R> downstream) {
    this.downstream = downstream;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void a(Throwable throwable) {

    // After a terminal event, a later error is not sent downstream but handed to mf.a_2.c instead.
    if (done) {
      mf.a_2.c(throwable);
      return;
    }

    done = true;
    downstream.a(throwable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void b() {

    // Completion is sent at most once; an earlier error also blocks it.
    if (done) {
      return;
    }

    done = true;
    downstream.b();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void c(ue.b_2 disposable) {

    // Only a disposable accepted by ye.b_2.o is stored and announced downstream.
    if (ye.b_2.o(this.disposable, disposable)) {
      this.disposable = disposable;
      // A disposable that is also a queue becomes the source for poll, clear and isEmpty.
      if (disposable instanceof af.e_2) {
        queue = (af.e_2<T>) disposable;
      }

      downstream.c(this);
    }
  }

  @Override
  public void clear() {
    queue.clear();
  }

  /** Asks the upstream queue for fusion unless flag 4 is set in the requested mode. */
  public final int requestFusion(int mode) {
    af.f_2 fs = queue;
    // Without an upstream queue, or with flag 4 set, no fusion is made and 0 is returned.
    if (fs != null && (mode & 4) == 0) {
      int m = fs.m(mode);
      // A refusal leaves sourceMode unchanged.
      if (m != 0) {
        sourceMode = m;
      }
      return m;
    }
    return 0;
  }

  @Override
  public void f() {
    disposable.f();
  }

  @Override
  public boolean isEmpty() {
    return queue.isEmpty();
  }

  /**
   * This function is not supported as we are using queues from upstream.
   *
   * @param t NA
   */
  @Override
  public final boolean offer(R t) {
    throw new UnsupportedOperationException("Should not be called!");
  }
}
