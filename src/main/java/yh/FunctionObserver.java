/*
 * LiveData observer that hands each new value to the wrapped function. The kind only picks which
 * class's static constant is read first: PostDetailsFragment for 0, ThemeBuilderFragment for any
 * other value. PostDetailsFragment builds it with kind 0 for the postTagIds stream.
 */
package yh;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

import app.themebuilder.ui.ThemeBuilderFragment;

import ads.core.NullChecks;

public final class FunctionObserver implements Observer {
    /**
     * Fixed at construction; 0 selects the PostDetailsFragment branch, anything else the default
     * branch.
     */
    public final int kind;
    public final OneArgFunction function;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                OneArgFunction tmp0 = this.function;
                // Reading the constant makes sure the owning class is initialized.
                int indexUnused = PostDetailsFragment.INDEX_UNUSED;
                NullChecks.requireParam(tmp0, "$tmp0");
                tmp0.invoke(value);
                break;
            default:
                OneArgFunction otherTmp0 = this.function;
                // Same initialization-forcing read as in case 0, but for ThemeBuilderFragment.
                int defaultIndex = ThemeBuilderFragment.DEFAULT_INDEX;
                NullChecks.requireParam(otherTmp0, "$tmp0");
                otherTmp0.invoke(value);
                break;
        }
    }

    public FunctionObserver(OneArgFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
