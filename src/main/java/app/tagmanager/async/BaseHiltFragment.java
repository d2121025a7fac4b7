/*
 * Base dialog fragment that ties itself to a Dagger Hilt fragment component: on attach it wraps
 * the host context, builds the component once and injects the instance a single time. getContext
 * hands out that wrapper, while layout inflation and the default view-model factory are routed
 * through the same component manager, so lookups from views and view models resolve against this
 * fragment's component.
 */
package app.tagmanager.async;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import fragmentsupport.FragmentContextGuard;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built lazily from the host context on the first attach or getContext call, and null until
     * then.
     */
    public ContextWrapper contextWrapper;
    /**
     * Copied from FragmentContextGuard when the wrapper is built; when true, getContext still
     * returns the wrapper after the host context is gone.
     */
    public boolean hasBaseContext;

    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only when the existing wrapper resolves to the same
        // activity, so a fragment reattached to another activity fails here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper so that views inflated from it can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock means at most one manager is created, even when
        // several threads reach this at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectIfNeeded() {
        // The flag turns repeated attach callbacks into a no-op, so injection runs once; the cast
        // requires this instance to be a TagManagerFragment.
        if (!this.injected) {
            injected = true;
            ((TagFragmentInjector) generatedComponent()).inject((TagManagerFragment) this);
        }
    }

    public boolean injected = false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the guard flag is false, there is no host context
        // to wrap, so null is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
