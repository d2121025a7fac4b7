/*
 * Gives the affirmation manager fragment Hilt dependency injection. On attach it wraps the host
 * context in a component-aware wrapper, then asks the lazily created component to inject the
 * fragment. getContext and the layout inflater hand out wrapped contexts rather than the raw one,
 * and the view model factory is wrapped so Hilt can supply view models.
 */
package app.affirmation.ui;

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

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentContextGuard; when true, getContext returns the wrapper even after the
     * fragment has lost its host context.
     */
    public boolean contextInjected;

    /**
     * Created on first use by double-checked locking; volatile so other threads see the fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Guards inject so the fragment is injected only once, even though both onAttach overloads
     * call it.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();

            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


        ContextWrapper currentWrapper = this.contextWrapper;
        // Reattaching is allowed only to the same activity the existing wrapper was built from.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a component-aware context as well, so they can reach the fragment's
        // component.
        LayoutInflater layoutInflater = fragmentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(fragmentLayoutInflater, this));

        return layoutInflater;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public void inject() {
        // The flag is set before injecting, and the cast ties this base to
        // AffirmationManagerFragment; any other subclass throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((AffirmationManagerFragment) this);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();

        return DefaultViewModelFactories.getFragmentFactory(this, delegate);
    }

    // Without an attached context, null is returned unless the guard flag is set
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            ensureComponentContext();
            return this.contextWrapper;
        }
    }

}
