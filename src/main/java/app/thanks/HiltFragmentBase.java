/*
 * Gives a dialog fragment Hilt injection. On either attach overload it builds a context wrapper
 * once, then injects once by casting the component to ThanksCallback and handing it this fragment
 * as a ThanksFragment, so subclasses must be ThanksFragment. The component manager is created
 * lazily, and getContext and the layout inflater both return the wrapped context.
 */
package app.thanks;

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

public abstract
class HiltFragmentBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();

  public boolean injected = false;
  public boolean contextReady;

  public ContextWrapper componentContext;

  /**
   * Needs a host context, so it must run after attach; later calls reuse the first wrapper.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                                                                         this);
      // Computed together with the wrapper. getContext() reads it to decide whether to return null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A context created for an earlier attach must belong to the same activity.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get the component wrapper as their context.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * {@inheritDoc}
   *
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    // The volatile field lets the unlocked check see a manager published by another thread; the
    // locked recheck stops two managers being made.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set first so that both onAttach overloads, which call this, inject only once.
      injected = true;

      ThanksCallback ttest = (ThanksCallback) this.generatedComponent();
      // The component must implement ThanksCallback and this must be a ThanksFragment, or either
      // cast throws ClassCastException.
      ttest.onThanks((ThanksFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override public Context getContext() {
    // Before the first attach contextReady is false, so an unattached fragment returns null; after
    // detach the flag decides whether the cached wrapper is still returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
