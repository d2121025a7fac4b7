/*
 * Adapter that forwards either a task success result or a LiveData change to one single-argument
 * callback fixed at construction.
 */
package app.di2;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;

import app.addpost.AddPostFragment;

import app.beldeMex.BeldeMexFragment;

import functions.l_2;

import ads.core.le2;

import net.zalrenor.app.MainActivity;

/**
 * Used both through onSuccess() and as an Observer. Every path passes the received value to the same
 * callback unchanged.
 */
public final class DualLiveDataCallbackAdapter implements OnSuccessListener, Observer {

    /**
     * Read only by onChanged. Case 1 and every other value run the same forwarding, so this value
     * never alters the outcome.
     */
    public final int type;

    /**
     * Shared by both listener roles, so the same instance receives every value from either source.
     */
    public final l_2 callback;

    public DualLiveDataCallbackAdapter(l_2 oneArgFunction, int i) {
        this.type = i;
        this.callback = oneArgFunction;
    }

    @Override
    public void onSuccess(Object obj) {
        l_2 oneArgFunction = this.callback;
        int i = MainActivity.DEFAULT_INT;
        le2.m(oneArgFunction, "$tmp0");
        oneArgFunction.k(obj);
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 1:
                l_2 oneArgFunction = this.callback;
                int i = BeldeMexFragment.DEFAULT_INDEX;
                le2.m(oneArgFunction, "$tmp0");
                oneArgFunction.k(obj);
                return;
            default:
                l_2 oneArgFunction2 = this.callback;
                int i2 = AddPostFragment.INITIAL_INDEX;
                le2.m(oneArgFunction2, "$tmp0");
                oneArgFunction2.k(obj);
                return;
        }
    }
}
