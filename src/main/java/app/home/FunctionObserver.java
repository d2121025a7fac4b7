package app.home;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

/**
 * Adapts a OneArgFunction to Observer; each value received in onChanged is passed to invoke.
 */
public final class FunctionObserver implements Observer {
  public final int type;

  public final OneArgFunction function;

  public FunctionObserver(final OneArgFunction function, int type) {
    this.type = type;
    this.function = function;
  }

  @Override
  public final void onChanged(Object value) {
    // Every observer type passes the value on to the wrapped function.
    switch (type) {
        case 0 ->
        function.invoke(value);
        default ->
        function.invoke(value);
    }
  }
}
