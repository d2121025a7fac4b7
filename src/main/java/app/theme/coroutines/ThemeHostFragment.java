/*
 * Base for the theme dialog that sets up the fragment's dependency component and injects the
 * concrete ThemeSelectFragment. Either onAttach overload runs initContext and then inject.
 * getContext and the layout inflater hand out contexts wrapped with the component. The view model
 * factory is the Hilt fragment factory layered over the inherited one. The component manager is
 * created under a lock on first request and reused afterwards.
 */
package app.theme.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ThemeHostFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile makes a fully built manager visible to other threads for the double-checked
     * creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasBaseContext;
    /**
     * Guards inject so that it runs at most once, even though both onAttach overloads call it.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;

    /**
     * The body runs only while componentContext is null, so the wrapper and the flag are computed
     * on the first call and then reused.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // hasBaseContext stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the
            // base context. getContext reads it to decide whether to still return the wrapper once
            // the inherited context is null.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check runs before initContext. On a repeated attach, the existing wrapper must
        // resolve to the same activity, otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-wrapped context, so views inflated through it
        // see that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Preconditions: the generated component must implement FragmentInjector, and the concrete
     * class must be ThemeSelectFragment, or the casts below throw ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ThemeSelectFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in so Hilt's factory can fall back to it for view models
        // it does not provide itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Trace: after detach the inherited context is null. If hasBaseContext is false this
        // returns null; if it is true it still returns the existing wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
