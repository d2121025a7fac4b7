/*
 * Bundles four unrelated callbacks behind one object that holds a single untyped target. Each
 * callback method casts that target to a different type. An instance therefore works only for the
 * callback that matches the object it was built with, and any other call fails with
 * ClassCastException.
 */
package app.sync;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.i0_2;

import java.util.List;

import ads.core.le2;

import net.zalrenor.app.MainViewModel;

import app.pritelor.PriteLorFragment;
import v5.SyncGuard;

public final class CallbackAdapter implements SyncGuard.GuardedWork, o.a_2, i0_2, tc.a_2.a_3 {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // SyncGuard.GuardedWork
    public Object execute() {
        ((SyncCoordinator) this.target).metrics.reset();
        return null;
    }

    @Override
    public Object b(Object obj) {
        MainViewModel this$0 = (MainViewModel) this.target;
        Boolean it = (Boolean) obj;
        le2.m(this$0, "this$0");
        // The existing LiveData is returned as is, so nothing new is created when the field is
        // already set.
        LiveData<List<Integer>> liveData = this$0.tagIdsByPost;
        if (liveData != null) {
            return liveData;
        }
        le2.C("_allPostIds");
        throw null;
    }

    @Override
    public void c(tc.b_2 deferredComponent) {
        kb.c_2 crashlyticsCore = (kb.c_2) this.target;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlyticsCore.b.set((kb.a_2) deferredComponent.get());
    }

    @Override
    public void f(Object obj) {
        bg.l_2 oneArgFunction = (bg.l_2) this.target;
        int i = PriteLorFragment.DEFAULT_INDEX;
        le2.m(oneArgFunction, "$tmp0");
        oneArgFunction.k(obj);
    }
}
