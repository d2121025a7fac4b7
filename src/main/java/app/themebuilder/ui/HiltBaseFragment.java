package app.themebuilder.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a1_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends wg.d_2 implements ge.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean needsHiltContext;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the first value of
     * needsHiltContext.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            this.needsHiltContext = be.a_2.a(super.t());
        }
    }

    @Override
    public a1_2.b_2 getDefaultViewModelProviderFactory() {
        return de.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context t() {
        // needsHiltContext stays false until the wrapper is first built, so a null base context
        // returns null before that.
        if (super.t() == null && !this.needsHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void O(Activity activity) {
        this.X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds when no wrapper exists yet, or when f_2.b of the existing wrapper is this same
        // activity instance.
        a9.e_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field: only one manager is ever created, and other
        // threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public void inject() {
        // O and P both call this; the flag makes injection happen once. The cast fails unless this
        // is a ThemeBuilderFragment.
        if (!this.injected) {
            this.injected = true;
            ((ThemeBuilderReceiver) e()).applyTo((ThemeBuilderFragment) this);
        }
    }

    @Override
    public void P(Context context) {
        super.P(context);
        initializeContextWrapper();
        inject();
    }
}
