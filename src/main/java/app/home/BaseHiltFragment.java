package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;



import app.glide.BaseDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import fragmentsupport.FragmentContextGuard;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;



/** Base Hilt fragment that wraps its context and injects itself once. */
public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    // Component manager for this Fragment
    public volatile FragmentComponentManager componentManager;
    // Lock used in generatedComponent() to guarantee the component manager is created
    // exactly once, even if generatedComponent() is called from multiple threads.
    public final Object lock = new Object();
    public ContextWrapper componentContext;
    public boolean contextFixApplied;
    // Flag to ensure Fragment injection is performed only once.
    public boolean injected = false;

    public final void initContextWrapper() {
        // Runs once: later calls keep the first wrapper and the flag computed with it.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // The wrapper and the fix flag are both set on this one call.
            contextFixApplied = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the wrapped context, or null while detached unless the context fix is enabled. */
    @Override
    public Context getContext() {
        // While detached, null is returned unless the fix is on; with it on, the wrapper built
        // earlier is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach must come from the activity the wrapper was built on, otherwise this
        // check fails.
        Preconditions.checkState(
                wrapper ==null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();
        // Both attach callbacks lead here; only the first one injects.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Returns the generated component, creating the component manager on first use. */
    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked read sees a fully built manager; the
        // second check inside the lock keeps a second one from being created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a repeated call does not inject again.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject3((HomeFragment) BaseHiltFragment.this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
