/*
 * Hilt plumbing for a dialog fragment. On attach it wraps the host context, checks that the
 * fragment has not moved to a different activity, and injects dependencies once through the
 * generated component. The wrapped context is what getContext and the layout inflater hand out, so
 * views and view models created here can reach Hilt's bindings. The component itself is built
 * lazily, under a lock, the first time it is asked for.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
	/**
	 * Stays null until the first attach, then is reused for the life of the instance.
	 */
	public ContextWrapper componentContext;
	/**
	 * When true, getContext keeps returning the wrapper even after the fragment's own context is
	 * gone.
	 */
	public boolean disableGetContextFallback;
	/**
	 * volatile, so a manager published inside the lock is fully visible to threads that read it
	 * without the lock.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Makes injection happen once per instance, even though both onAttach overloads call
	 * injectIfNecessary.
	 */
	public boolean injected = false;

	// Wraps the fragment's context so Hilt can provide view-scoped components.
	public final void initializeComponentContext() {
		if (componentContext == null) {
			Context parentContext = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
			disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// The first attach passes because the wrapper is still null. A later attach to a different
		// activity would leave the wrapper bound to the old one, so it fails here instead.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should"
						+
						" not be retained.");
		initializeComponentContext();
		// Both onAttach overloads run these two steps. The init and injected guards make the second call a
		// no-op.
		injectIfNecessary();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned around a component wrapper, so views inflated by this fragment
		// can reach the fragment's component.
		return layoutInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	// Lazily creates the component manager using double-checked locking.
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	/**
	 * The cast requires this instance to be a PostExportFragment when it is injected.
	 */
	public void injectIfNecessary() {
		if (!injected) {
			injected = true;
			((FragmentCallback) generatedComponent()).onFragment((PostExportFragment) this);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		injectIfNecessary();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// View models get Hilt's factory, which wraps the default factory from the superclass.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public Context getContext() {
		// Returns null when detached, unless the fallback fix is disabled. In that case it still
		// returns the stored wrapper.
		if (super.getContext() == null && !disableGetContextFallback) {
			return null;
		} else {
			initializeComponentContext();
			return componentContext;
		}
	}
}
