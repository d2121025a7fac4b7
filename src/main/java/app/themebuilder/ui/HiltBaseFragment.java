/*
 * Base dialog fragment that links the subclass to Hilt. On attach it wraps the host context, then
 * injects members once through a lazily built component. getContext and the layout inflater expose
 * the wrapped context, and the default ViewModel factory goes through Hilt's fragment factory. The
 * component manager is created on first request under a lock and cached.
 */
package app.themebuilder.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.glide.BaseDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;



public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once in initializeContextWrapper and reused; onAttach(Activity) compares its
     * activity with the attaching one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext returns the wrapper instead of
     * null even after the base context is gone.
     */
    public boolean needsHiltContext;

    /**
     * Both fields are set only while contextWrapper is null, so repeated calls from onAttach and
     * getContext keep the first wrapper.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, the fragment reports no context, as a detached
        // fragment does.
        if (super.getContext() == null && !this.needsHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the attaching activity, or checkState throws
        // IllegalStateException before any wrapping or injection.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a context wrapper, so layouts inflated here also see the
        // Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        // Both onAttach overloads call this; the flag makes injection happen once. The cast fails unless this
        // is a ThemeBuilderFragment.
        if (!this.injected) {
            this.injected = true;
            ((ThemeBuilderReceiver) generatedComponent()).applyTo((ThemeBuilderFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }
}
