/*
 * Adapts a one-argument function into a LiveData observer, so each emitted value is passed
 * straight to that function. Both branches run the same steps; the branch value changes only which
 * class constant is read, not the result.
 */
package app.settings.language;

import androidx.lifecycle.Observer;

import ads.core.NullChecks;

import app.elmerex.ElmeRexFragment;

import functions.OneArgFunction;

public final class LiveDataObserverAdapter implements Observer {
    public final int branch;
    public final OneArgFunction callback;

    /**
     * The callback is stored as given. The null check happens only when a value arrives.
     */
    public LiveDataObserverAdapter(OneArgFunction oneArgFunction, int i) {
        this.branch = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                OneArgFunction oneArgFunction = this.callback;
                int i = SettingsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(oneArgFunction, "$tmp0");
                // A null value from LiveData is forwarded unchanged to the callback.
                oneArgFunction.invoke(obj);
                break;
            default:
                OneArgFunction oneArgFunction2 = this.callback;
                int i2 = ElmeRexFragment.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(oneArgFunction2, "$tmp0");
                oneArgFunction2.invoke(obj);
                break;
        }
    }
}
