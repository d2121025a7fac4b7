/*
 * Serves two roles over one target supplied by the caller. f passes each value to target as a
 * OneArgFunction, and getSource asks target, as an ApiClient, for its provideSource result. Only
 * the method that matches target's actual type can be called without a ClassCastException.
 */
package app.backup;

import androidx.lifecycle.i0_2;

import ads.core.Intrinsics;

import app.home.HomeFragment;
import app.passcode.SecureQuestionFragment;

import clients.ApiClient;

import connectors.ConnectionHelper;

import functions.OneArgFunction;

public final class ObserverAdapter implements i0_2, ConnectionHelper.ResultSupplier {
    public final int kind;
    public final Object target;

    public ObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void f(Object p0) {
        // All three kind branches make the same invoke call with p0 unchanged.
        switch (kind) {
            case 0:
                OneArgFunction function = (OneArgFunction) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            case 1:
                int i2 = SecureQuestionFragment.UNUSED_INDEX;
                OneArgFunction function2 = (OneArgFunction) target;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                function2.invoke(p0);
                return;
            default:
                int i3 = HomeFragment.DEFAULT_FLAGS;
                OneArgFunction function3 = (OneArgFunction) target;
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                function3.invoke(p0);
                return;
        }
    }

    @Override
    public Object getSource() {
        // Nothing is cached: provideSource is called on every getSource call.
        return ((ApiClient) target).provideSource();
    }
}
