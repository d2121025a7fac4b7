/*
 * Adapts a one-argument function to a LiveData Observer, so each changed value is handed straight
 * to the wrapped function's k method.
 */
package app.pritelor;

import androidx.lifecycle.Observer;

import functions.l_2;

import ads.core.le2;

public final class FunctionObserver implements Observer {
   public final l_2 function;

   public FunctionObserver(l_2 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      l_2 function = this.function;
      int defaultIndex = PriteLorFragment.DEFAULT_INDEX;
      le2.m(function, "$tmp0");
      function.k(value);
   }
}
