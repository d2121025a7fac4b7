package fenvolio;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that keeps its upstream disposable and can dispose it; errors are passed on wrapped.
 */
public final class AtomicDisposableObserver extends AtomicReference<ue.b_2>
    implements se.b_2, ue.b_2 {

  @Override
  public void a(Throwable throwable) {
    // The reference is marked disposed before the wrapped error goes to mf.a_2.c.
    lazySet(ye.b_2.DISPOSED);
    mf.a_2.c(new ve.c_2(throwable));
  }

  @Override
  public void b() {
    // Completion only marks the reference disposed; nothing is forwarded.
    lazySet(ye.b_2.DISPOSED);
  }

  @Override
  public void c(ue.b_2 disposable) {
    ye.b_2.n(this, disposable);
  }

  @Override
  public void f() {
    ye.b_2.b(this);
  }
}
