package app.tags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a1_2;

import app.glide.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

public abstract class BaseHiltFragment extends BaseDialogFragment implements ge.b_2 {
    public volatile f_2 componentManager;
    public boolean componentInjected = false;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;

    public void inject() {
        // Both attach callbacks, O and P, call this, so the flag limits injection to one run per
        // fragment instance.
        if (!componentInjected) {
            componentInjected = true;
            FragmentInjector injector = (FragmentInjector) e();
            injector.inject2((TagFragment) BaseHiltFragment.this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            hasHiltContext = be.a_2.a(super.t());
        }
    }

    @Override
    public void O(Activity activity) {
        this.X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // If the fragment is re-attached to a different activity, the cached wrapper would still
        // point at the old one, so that case is rejected here.
        a9.e_2.c(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater layoutInflater = super.V(bundle);
        // Views inflated through the returned inflater get the fragment's wrapper context rather
        // than the bare base context.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked creation of the component manager. The field is volatile, so a second
        // thread never sees a half-built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void P(Context context) {
        super.P(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public a1_2.b_2 getDefaultViewModelProviderFactory() {
        return de.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context t() {
        // Returns null only when the base context is null and hasHiltContext is false. Otherwise
        // it always hands out the wrapper.
        if (super.t() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
