/*
 * Base dialog fragment that ties a fragment to a Hilt component. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects through the generated component.
 * getContext and the layout inflater both hand out wrapped contexts, and the component manager is
 * created lazily under a lock. Both attach overloads share the injected flag, so a second attach
 * does not inject again.
 */
package belriLia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.glide.BaseDialogFragment;
import dagger.hilt.internal.Preconditions;
import fragmentsupport.FragmentContextGuard;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Created once by initializeComponentContext and stays null until the first attach or a
   * getContext call that passes the attached check.
   */
  public ContextWrapper componentContext;
  public boolean disableGetContext;
  public boolean injected = false;
  public final Object componentLock = new Object();

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on the first attach, when there is no wrapper yet, or when the same activity attaches
    // again; a different activity makes checkState fail.
    boolean condition =
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        condition,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field, so concurrent callers build only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before binding, so a later attach skips the bind.
      injected = true;
      ((SettingsBinder) generatedComponent()).bindFragment((belriLia.OtherSettingsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment is not attached, unless the guard flag read at the first
    // wrap says to keep returning the wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    this.initializeComponentContext();
    return componentContext;
  }
}
