/*
 * Base for Hilt-injected dialog fragments. It wraps the fragment's context in a Hilt context
 * wrapper, builds one FragmentComponentManager lazily, and injects the fragment on first attach.
 * Both onAttach overloads build the wrapper before injecting, getContext returns the wrapper, and
 * inflation uses a clone of the inflater bound to the wrapper. Injection casts this to
 * LocalBackupFragment, so attaching any other subclass throws ClassCastException.
 */
package app.backup.local;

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

public abstract class HiltFragmentBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix. When true, getContext still returns the wrapper after the
     * base context is gone.
     */
    public boolean hasBaseContext;
    /**
     * volatile so that the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the fix flag is off. Otherwise it
        // returns the wrapper built on the first call.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would keep a wrapper tied to the old one,
        // so that case throws IllegalStateException at once.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Uses double-checked locking. The first check avoids taking the lock once the manager
            // exists, and the second stops two threads from creating separate managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Both onAttach overloads can run for one attach, and the flag keeps injection to once
            // per instance.
            injected = true;
            ((LocalBackupFragmentInjector) generatedComponent()).injectCalendarFragment((LocalBackupFragment) this);
        }
    }
}
