/*
 * Dialog-fragment base that connects the fragment to Hilt. On either onAttach overload it builds a
 * component-backed context wrapper once and then injects the concrete PostDetailsFragment through
 * a lazily created fragment component. getContext and onGetLayoutInflater hand out that wrapped
 * context, so lookups and inflated views see the component. The default view model factory is
 * routed through Hilt's fragment factories. inject casts this to PostDetailsFragment, so any other
 * subclass fails with ClassCastException on attach.
 */
package yh;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;



import dagger.hilt.android.internal.managers.FragmentComponentManager;



import app.glide.BaseDialogFragment;
import fragmentsupport.FragmentContextGuard;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * hasActivityContext lets getContext keep returning the wrapper after super.getContext()
     * becomes null; injected keeps inject to a single run.
     */
    public boolean hasActivityContext, injected = false;
    /**
     * volatile together with componentLock gives double-checked locking, so generatedComponent
     * creates exactly one manager even with concurrent callers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is built only once, so reattaching to a different activity would leave it
        // pointing at the old one; that case is rejected here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached fragments return null unless hasActivityContext was set when the wrapper was
        // built; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !hasActivityContext) return null;
        initializeContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    public final void initializeContext() {
        // Runs at most once per instance, which is why onAttach(Activity) checks that a later
        // activity matches the first one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasActivityContext = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-wrapped context, so views inflated by this fragment
        // resolve against the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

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
        // Both onAttach overloads reach this method; setting the flag before the call keeps
        // injection to one run per instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            injector.inject((PostDetailsFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
