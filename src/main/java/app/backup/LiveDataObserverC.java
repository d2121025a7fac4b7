/*
 * Observer that hands each value delivered to onChanged straight to the stored OneArgFunction.
 * Kind 0, kind 1 and any other kind each reach the same single invoke call.
 */
package app.backup;

import androidx.lifecycle.Observer;

import ads.core.Intrinsics;

import app.home.HomeFragment;
import app.passcode.SecureQuestionFragment;

import functions.OneArgFunction;

public final class LiveDataObserverC implements Observer {
    public final int kind;
    public final OneArgFunction liveData;

    /**
     * A null function is not rejected here; it is only checked when a value arrives.
     */
    public LiveDataObserverC(OneArgFunction liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0:
                int i = DriveBackupFragment.unusedMarker;
                OneArgFunction function = liveData;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            case 1:
                int i2 = SecureQuestionFragment.UNUSED_INDEX;
                OneArgFunction function2 = liveData;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                function2.invoke(p0);
                return;
            default:
                int i3 = HomeFragment.DEFAULT_FLAGS;
                OneArgFunction function3 = liveData;
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                // p0 is passed on unchanged, and nothing is returned to the caller.
                function3.invoke(p0);
                return;
        }
    }
}
