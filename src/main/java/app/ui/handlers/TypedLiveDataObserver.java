/*
 * LiveData observer that forwards each changed value to the wrapped OneArgFunction. It has three
 * type branches, for 0, 1 and everything else, but all of them make the same call. So type changes
 * only which fragment constant is read, never what is done with the value.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import ads.core.Intrinsics;

import app.faq.FaqFragment;
import app.postdetails.ui.PostDetailsFragment;

import functions.OneArgFunction;

public final class TypedLiveDataObserver implements Observer {

    public final OneArgFunction callback;
    public final int type;


    public TypedLiveDataObserver(OneArgFunction function, int type) {
        super();
        this.type = type;
        callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any value, null included, is passed through unchanged.
        switch (type) {
            case 0: {
                OneArgFunction tmp0 = callback;
                int i = AdFreeFragment.ZERO;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
            case 1: {
                OneArgFunction tmp0 = callback;
                int i = FaqFragment.ZERO;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
            default: {
                OneArgFunction tmp0 = callback;
                int i = PostDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
        }
    }
}
