/*
 * Hilt injection base for the post details fragment. On attach it wraps the host Context in a Hilt
 * context wrapper, then injects once through a lazily built fragment component. getContext and the
 * layout inflater both hand out that wrapper, and the default ViewModel factory is wrapped by
 * Hilt's fragment factory. inject casts this to PostDetailsFragment, so only that subclass can use
 * this base.
 */
package app.postdetails.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.glide.BaseDialogFragment;
import fragmentsupport.FragmentContextGuard;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Built on the first generatedComponent call; volatile plus componentLock give double-checked
     * locking, so only one manager is created even if threads race.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the two onAttach overloads, which both call inject, inject at most
     * once.
     */
    public boolean injected = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a fragment that already holds a wrapper is attached to a different activity,
        // which happens if the fragment instance is retained across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a Hilt-wrapped context, so views inflated by this fragment
        // see the fragment's wrapper rather than the bare activity context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void initializeContextWrapper() {
        // Only the first call builds the wrapper; later attaches and getContext calls reuse it.
        if (contextWrapper == null) {
            contextWrapper =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the guard's answer for the host context; getContext uses it to decide
            // whether to keep returning the wrapper after detachment.
            hasHiltContext = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
        }
    }

    // Runs the component injection only once per fragment instance.
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectPostDetailsFragment((PostDetailsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // After detachment super.getContext() is null, and null is returned unless the guard set
        // hasHiltContext, in which case the stored wrapper is returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
