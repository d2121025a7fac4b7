package app.addpost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.glide.BaseDialogFragment;

import androidx.lifecycle.a1_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Fragment base that creates its Hilt context wrapper and injects once, whichever attach callback
 * runs first.
 */
public abstract class HiltFragment extends BaseDialogFragment implements ge.b_2 {
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean hasParentContext;

    public ContextWrapper contextWrapper;

    public final void initContextWrapper() {
        // Built only once; hasParentContext is captured at that moment and never recomputed.
        if (this.contextWrapper == null) {
            Context context = super.t();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hasParentContext = be.a_2.a(super.t());
        }
    }

    @Override
    public void O(Activity activity) {
        // Marks the lifecycle call as handled without delegating to the superclass
        X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on first attach or a re-attach to the same activity.
        a9.e_2.c(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        // The inflater is cloned with the wrapper so views inflated here resolve the fragment's
        // component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object e() {
        // componentManager must stay volatile for this check-lock-check to publish a fully built
        // instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    public void inject() {
        // The flag keeps the two attach callbacks from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((AddPostInjector) e()).injectAddPostFragment((AddPostFragment) this);
        }
    }

    @Override
    public void P(Context context) {
        super.P(context);
        initContextWrapper();
        inject();
    }

    @Override
    public a1_2.b_2 getDefaultViewModelProviderFactory() {
        return de.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context t() {
        // Returns null only when there is no base context and none was found at wrapper creation.
        if (super.t() == null && !hasParentContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
