package app.elmerex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Base dialog fragment that wraps its context for Hilt and injects the ElmeRexFragment
 * once.
 */
public abstract class HiltFragment extends BaseDialogFragment implements ge.b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    /**
     * Only the first call creates the wrapper, so the fragment stays bound to a single context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            this.contextInjected = be.a_2.a(super.t());
        }
    }

    @Override
    public void O(Activity activity) {
        X = true;
        // Fails if attached again to a different activity, because the cached wrapper still points
        // to the first one.
        a9.e_2.c(this.contextWrapper == null || f_2.b(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.V(bundle);
        // Views inflated through this inflater get a context tied to the fragment rather than to
        // the bare activity.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager,
        // and the lock ensures only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public void inject() {
        // Both attach paths, O and P, call inject. The flag makes the second call do nothing, and
        // setting it first blocks reentrant injection. The cast fails for any subclass other than
        // ElmeRexFragment.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((SettingsCallback) e()).handle((ElmeRexFragment) this);
        }
    }

    @Override
    public void P(Context context) {
        super.P(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return de.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context t() {
        // Returns null only when the base has no context and contextInjected is false. Otherwise
        // it lazily builds the wrapper.
        if (super.t() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
