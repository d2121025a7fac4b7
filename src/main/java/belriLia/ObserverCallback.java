/*
 * LiveData observer that passes each emitted value to a wrapped one-argument function. The mode
 * value picks a branch, and both branches cast the target to OneArgFunction and invoke it with the
 * value.
 */
package belriLia;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

import app.addpost.AddPostFragment;

public final class ObserverCallback implements Observer {

  /**
   * A value of 0 selects the first branch; any other value falls to the default branch.
   */
  public final int mode;
  public final Object target;

  public ObserverCallback(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onChanged(Object obj) {
    switch (this.mode) {
      case 0:
        OneArgFunction function = (OneArgFunction) this.target;
        int integer = OtherSettingsFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
        return;
      default:
        OneArgFunction function2 = (OneArgFunction) this.target;
        int integer2 = AddPostFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        function2.invoke(obj);
        return;
    }
  }
}
