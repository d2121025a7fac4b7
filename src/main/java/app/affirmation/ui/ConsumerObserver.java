/*
 * Adapts a one-argument function to a LiveData Observer, passing each new value straight to it.
 * The kind field selects a branch, but both branches do the same work: check the function is
 * non-null and invoke it with the value.
 */
package app.affirmation.ui;

import ads.core.Intrinsics;
import androidx.lifecycle.Observer;
import functions.OneArgFunction;
import belriLia.OtherSettingsFragment;

public final class ConsumerObserver implements Observer {
    public final int kind;

    public final OneArgFunction function;

    public ConsumerObserver(OneArgFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                OneArgFunction oneArgFunction = function;
                int none = AffirmationManagerFragment.NONE;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(value);
                return;
            default:
                OneArgFunction oneArgFunction2 = function;
                int initialValue = OtherSettingsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(oneArgFunction2, "$tmp0");
                oneArgFunction2.invoke(value);
                return;
        }
    }
}
