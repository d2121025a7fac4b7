/*
 * Adds Hilt dependency injection to the add-post fragment. On attach it wraps the host context in
 * a Hilt context wrapper, then injects once through a lazily created FragmentComponentManager
 * whose component is cast to AddPostInjector. getContext and the layout inflater hand out that
 * wrapper, and the default ViewModel factory is wrapped by Hilt. The cast in inject means only an
 * AddPostFragment can extend this.
 */
package app.addpost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.glide.BaseDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



public abstract class HiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked first check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject; this flag turns every call after the first into a
     * no-op.
     */
    public boolean injected = false;

    /**
     * Set from FragmentGetContextFix; when true, getContext returns the wrapper instead of null
     * even when the fragment has no host context.
     */
    public boolean hasParentContext;

    public ContextWrapper contextWrapper;

    public final void initContextWrapper() {
        // The wrapper is built once; onAttach compares its activity with the one being attached.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the lifecycle call as handled without delegating to the superclass
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching to a different activity fails this check with IllegalStateException, since the
        // stored wrapper would still refer to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper so views this fragment inflates get a context
        // tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AddPostInjector) generatedComponent()).injectAddPostFragment((AddPostFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
