package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a1_2;

import a9.e_2;

import app.glide.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import fragmentsupport.FragmentContextGuard;

/** Base Hilt fragment that wraps its context and injects itself once. */
public abstract class BaseHiltFragment extends BaseDialogFragment implements ge.b_2 {
    // Component manager for this Fragment
    public volatile f_2 componentManager;
    // Lock used in e() to guarantee the component manager is created
    // exactly once, even if e() is called from multiple threads.
    public final Object lock = new Object();
    public ContextWrapper componentContext;
    public boolean contextFixApplied;
    // Flag to ensure Fragment injection is performed only once.
    public boolean injected = false;

    public final void initContextWrapper() {
        // Runs once: later calls keep the first wrapper and the flag computed with it.
        if (componentContext == null) {
            Context superContext = super.t();
            componentContext = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            // The wrapper and the fix flag are both set on this one call.
            contextFixApplied = FragmentContextGuard.isGetContextFixEnabled(super.t());
        }
    }

    /** Returns the wrapped context, or null while detached unless the context fix is enabled. */
    @Override
    public Context t() {
        // While detached, null is returned unless the fix is on; with it on, the wrapper built
        // earlier is returned.
        if (super.t() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public void O(Activity activity) {
        X = true;
        ContextWrapper wrapper = componentContext;
        // A second attach must come from the activity the wrapper was built on, otherwise this
        // check fails.
        e_2.c(
                wrapper ==null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();
        // Both attach callbacks lead here; only the first one injects.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Inflated views get a context that wraps this fragment.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /** Returns the generated component, creating the component manager on first use. */
    @Override
    public final Object e() {
        // componentManager is volatile, so the unlocked read sees a fully built manager; the
        // second check inside the lock keeps a second one from being created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a repeated call does not inject again.
        if (!injected) {
            injected = true;
            ((FragmentInjector) e())
                    .inject3((HomeFragment) BaseHiltFragment.this);
        }
    }

    @Override
    public void P(Context context) {
        super.P(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public a1_2.b_2 getDefaultViewModelProviderFactory() {
        return de.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
