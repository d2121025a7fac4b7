/*
 * Base dialog fragment that builds Hilt injection into its lifecycle: on attach it wraps the host
 * context in a component-aware wrapper, then asks the fragment component to inject the concrete
 * fragment. The component is built lazily and only once. getContext hands out the same wrapper,
 * and the layout inflater is cloned into a wrapper of its own, so views and lookups made through
 * either see the component-aware context. View models created through the default factory go
 * through Hilt's fragment factory.
 */
package app.passcode;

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

public abstract class HiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once and later calls keep the first one, so both onAttach overloads
     * and getContext can call it freely.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Caches the guard's answer for the base context; getContext consults it when the base
            // context is gone.
            this.hasContextWrapper = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a reattach to a different activity than the one the existing wrapper was built
        // for; a first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater v = super.onGetLayoutInflater(bundle);
        return v.cloneInContext(FragmentComponentManager.createContextWrapper(v, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // manager, and the lock keeps two threads from each creating one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag limits injection to one run; the casts
        // require the component to implement SecureQuestionInjector and this instance to be a
        // SecureQuestionFragment.
        if (!this.injected) {
            this.injected = true;
            ((SecureQuestionInjector) this.generatedComponent()).injectSecureQuestionFragment((SecureQuestionFragment) this);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, so this returns null unless the cached guard
        // flag is set, in which case the wrapper is built or reused.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
