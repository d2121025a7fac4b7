/*
 * LiveData observer that passes every new value straight to the wrapped one-argument function.
 * PostDetailsFragment uses it to feed theme config changes into ThemeConfigListener.
 */
package yh;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

import ads.core.NullChecks;

public final class CallbackObserver implements Observer {
    public final OneArgFunction function;

    @Override
    public final void onChanged(Object value) {
        OneArgFunction tmp0 = this.function;
        // Reading the constant makes sure the owning class is initialized.
        int indexUnused = PostDetailsFragment.INDEX_UNUSED;
        NullChecks.requireParam(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    public CallbackObserver(OneArgFunction function) {
        this.function = function;
    }
}
