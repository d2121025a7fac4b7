/*
 * Hilt plumbing for a dialog fragment. On attach it wraps the fragment's context in a component
 * context, then injects the concrete fragment through the lazily built component. getContext and
 * the layout inflater both hand out the wrapped context. The component manager is created once
 * under a lock, and injection runs once per instance.
 */
package app.elmerex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


/**
 * Base dialog fragment that wraps its context for Hilt and injects the ElmeRexFragment
 * once.
 */
public abstract class HiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initContextWrapper first runs, then reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix at wrapping time; getContext consults it when the base
     * context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the same activity the existing wrapper belongs to; a
        // different activity fails the state check.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a component-aware context, so views it inflates receive the
        // fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        // Both attach paths call inject. The flag makes the second call do nothing, and
        // setting it first blocks reentrant injection. The cast fails for any subclass other than
        // ElmeRexFragment.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((SettingsCallback) generatedComponent()).handle((ElmeRexFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // After detach the base context is null. Unless the flag from FragmentGetContextFix is
        // true, this returns null rather than the previously created wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
