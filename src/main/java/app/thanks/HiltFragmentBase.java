package app.thanks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract
class HiltFragmentBase extends BaseDialogFragment implements ge.b_2 {

  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();

  public boolean injected = false;
  public boolean contextReady;

  public ContextWrapper componentContext;

  public final void initComponentContext() {
    if (componentContext == null) {
      // The wrapper is created once, and later calls reuse it.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.t(),
                                                                         this);
      // Computed together with the wrapper. t() reads it to decide whether to return null.
      contextReady = be.a_2.a(super.t());
    }
  }

  @Override
  public void O(Activity activity) {
    X = true;

    // A context created for an earlier attach must belong to the same activity.
    ContextWrapper componentContext = this.componentContext;
    a9.e_2.c(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater V(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.V(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment.
    return layoutInflater.cloneInContext(
            new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  /**
   * {@inheritDoc}
   *
   * @return The component managed by this.
   */
  @Override
  public final Object e() {
    // The volatile read lets the common path skip the lock. The second check stops two threads
    // from each creating a manager.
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
      // Set first so that O and P, which both call this, inject only once.
      injected = true;

      // Assumes the component is a ThanksCallback and this is a ThanksFragment. Any other type
      // throws ClassCastException.
      ThanksCallback ttest = (ThanksCallback) this.e();
      ttest.onThanks((ThanksFragment) this);
    }
  }

  @Override
  public void P(Context context) {
    super.P(context);
    initComponentContext();
    injectIfNeeded();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return de.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override public Context t() {
    // Without a base context, return null rather than wrap a missing context.
    if (super.t() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
