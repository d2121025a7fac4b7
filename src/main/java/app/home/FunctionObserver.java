package app.home;

import androidx.lifecycle.i0_2;

import functions.OneArgFunction;

/**
 * Adapts a OneArgFunction to i0_2; each value received in f is passed to invoke.
 */
public final class FunctionObserver implements i0_2 {
  public final int type;

  public final OneArgFunction function;

  public FunctionObserver(final OneArgFunction function, int type) {
    this.type = type;
    this.function = function;
  }

  @Override
  public final void f(Object value) {
    // Every observer type passes the value on to the wrapped function.
    switch (type) {
        case 0 ->
        function.invoke(value);
        default ->
        function.invoke(value);
    }
  }
}
