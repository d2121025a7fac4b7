/*
 * Adds Hilt injection to a dialog fragment. Attaching wraps the host context once in a Hilt
 * context wrapper, then injects through the component of a lazily created
 * FragmentComponentManager, which requires this to be a SliderFragment. After that, getContext
 * returns the wrapper, onGetLayoutInflater clones the inflater over a fresh wrapper, and view
 * models come from Hilt's fragment factory.
 */
package app.ui.slider;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean useDefaultContext;

    public boolean injected = false;

    public void injectIfNeeded() {
        // The flag is set before inject because super.onAttach(context) also runs the Activity
        // overload when the host is an activity, so both paths reach here for a single attach.
        if(!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((SliderFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        // Requires the activity to match the one the existing wrapper belongs to.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper kept from an earlier attach must belong to this same activity, since
        // initializeContextWrapper never replaces it.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    public ContextWrapper contextWrapper;

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context, and only on this first creation.
            useDefaultContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no host context yet, null is returned unless the flag was set; otherwise the
        // wrapper, not the raw context, is returned.
        if(super.getContext() == null && !useDefaultContext) return null;
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstance);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                inflater,  this
        ));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under componentLock stops two threads from each creating a manager.
        if(componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
