package app.backup;

import a9.e_2;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;
import app.di.b_2;

/**
 * Members are injected as DriveBackupFragment, so a subclass of any other type fails with a
 * ClassCastException on the first attach.
 */
public abstract class HiltFragment extends BaseDialogFragment implements b_2 {

    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built once; later calls keep the first wrapper even if the parent context has
     * changed.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.t();
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            hasParentContext = be.a_2.a(super.t());
        }
    }

    @Override
    public void O(Activity activity) {
        X = true;
        ContextWrapper wrapper = contextWrapper;
        // This passes on the first attach, when there is no wrapper yet, or when re-attaching to
        // the activity the wrapper belongs to; any other activity fails the check.
        e_2.c(wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Views inflated from the returned inflater get a fragment-bound wrapper around the
        // inflater instead of its bare context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object e() {
        // Double-checked locking; the field must stay volatile so other threads never see a
        // half-built manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }

        return componentManager.e();
    }

    public void injectMembers() {
        // Both attach paths call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            MainCallback callback = (MainCallback) e();
            callback.injectDriveBackupFragment(((DriveBackupFragment) this));
        }
    }

    @Override
    public void P(Context context) {
        super.P(context);
        initContextWrapper();
        injectMembers();
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return de.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context t() {
        // Null is returned only when there is no parent context and no parent context was
        // recorded; otherwise the wrapper is built on demand.
        if (super.t() == null && !hasParentContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }
}
