/*
 * Dialog-fragment base that plugs Hilt dependency injection into the fragment lifecycle. On attach
 * it builds a component-aware context wrapper once and injects the fragment once. The same wrapper
 * is returned from getContext and is used to clone the layout inflater, so inflated views see the
 * injected context. The component manager is created lazily and shared through generatedComponent,
 * and injection casts this fragment to SettingsFragment.
 */
package app.settings.language;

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

public abstract class HiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first need by ensureContextWrapper and reused from then on. It stays null until
     * first created.
     */
    public ContextWrapper componentContextWrapper;
    public boolean contextValid;
    /**
     * Marked volatile so that the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded only when the wrapper is first created. getContext reads it to decide
            // whether to return null once the base context is gone.
            contextValid = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than the one its existing wrapper belongs to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component wrapper makes views inflated by this fragment
        // resolve their context through Hilt.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the manager
        // exists, and the second check inside the lock stops two threads from both creating one.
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
        // The flag is set before injecting, so a second attach callback does not inject again. The
        // cast to SettingsFragment throws ClassCastException for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentInjector) generatedComponent()).injectOtherSettingsFragment((SettingsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call these steps, and the null check and the injected flag make
        // repeated calls harmless.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so view models requested from this fragment can be
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no base context and the guard flag false, this returns null like a detached
        // fragment would. Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextValid) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }
}
