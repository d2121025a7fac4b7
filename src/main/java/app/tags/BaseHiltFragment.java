/*
 * Base dialog fragment that wires Hilt into its subclass: on attach it builds a Hilt context
 * wrapper and then injects the fragment through FragmentInjector. It also routes getContext, the
 * layout inflater and the default ViewModel factory through Hilt. The component manager is created
 * lazily under a lock and reused by later calls. The wrapper and the injected flag last for the
 * fragment instance, so a second attach reuses both.
 */
package app.tags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.glide.BaseDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * even when another thread created it.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean componentInjected = false;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;

    public void inject() {
        // Both attach callbacks call this, so the flag limits injection to one run per
        // fragment instance.
        if (!componentInjected) {
            componentInjected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast requires the concrete fragment to be a TagFragment.
            injector.inject2((TagFragment) BaseHiltFragment.this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this is true, getContext still returns the wrapper after super.getContext() has
            // become null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity, so reattaching to a
        // different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a Hilt-wrapped context rather than the
        // plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless hasHiltContext is set; otherwise the wrapper is built
        // on demand and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
