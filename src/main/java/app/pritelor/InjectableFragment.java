/*
 * Base dialog fragment that ties Hilt dependency injection into the fragment lifecycle. On attach
 * it builds a fragment-scoped context wrapper once and then injects itself through a component
 * that is created lazily, at most once, under a lock. The Activity overload of onAttach also
 * refuses reattachment to a different activity. getContext and the layout inflater expose wrapped
 * contexts, so inflated views and lookups see the fragment's component, and the default view-model
 * factory is routed through Hilt's factory.
 */
package app.pritelor;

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

public abstract class InjectableFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile because generatedComponent reads it outside the lock; null until the first call.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to a single run per
    * instance.
    */
   public boolean injected;
   public ContextWrapper contextWrapper;
   /**
    * Set only after the wrapper is built; when true, getContext keeps returning that wrapper even
    * after the base context becomes null.
    */
   public boolean disableGetContext;

   public InjectableFragment() {
      this.injected = false;
   }

   /**
    * Later calls do nothing once the wrapper exists; it must first run after attach, when
    * super.getContext() is non-null.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextWrapper = wrapper;
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      boolean sameContext;
      ContextWrapper wrapper = this.contextWrapper;
      // Passes on first attach (no wrapper yet) or when the wrapper's activity is the new
      // activity; any other activity makes checkState throw.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a wrapper around the inflater lets views inflated for this fragment resolve
      // the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check skips the lock once created, the inner one stops
      // two threads from both creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public void injectIfNeeded() {
      // The flag is set before injecting so a repeated or nested call does not inject twice; the
      // cast assumes this instance is a PriteLorFragment.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).inject((PriteLorFragment) this);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Same steps as the Activity overload, without the same-activity check.
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Returns null only while detached with the fix flag off; otherwise it returns the wrapper,
      // built on first use.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }
}
