/*
 * Passes each observed value to the wrapped function's k; both kind values take the same path.
 */
package app.thanks;

import androidx.lifecycle.Observer;

import functions.l_2;

public final class CallbackObserver implements Observer {

  public final int kind;
  public final l_2 f;

  public CallbackObserver(l_2 function, int kind) {
    this.kind = kind;
    this.f = function;
  }

  @Override
  public final void onChanged(Object o) {
    if (kind == 0) {
      f.k(o);
    } else {
      f.k(o);
    }
  }
}
