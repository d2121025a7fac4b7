/*
 * Connects a dialog fragment to a Hilt-style fragment component. The component manager is built
 * lazily under double-checked locking, and the host context is wrapped so that getContext and
 * layout inflation return component-aware contexts. On either attach callback, the wrapper is
 * created first and then the fragment is injected exactly once. Injection casts this instance to
 * FaqFragment, so only that subclass can use it.
 */
package app.faq;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.glide.BaseDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import fragmentsupport.FragmentContextGuard;



public abstract class ComponentFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   public boolean injected = false;

   /**
    * The wrapper is created once, on first attach or on the first getContext that passes its
    * guard. The guard flag is read from the same unwrapped context at the same moment.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentContextGuard.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // If a wrapper from an earlier attach exists, it must resolve to the same activity; a
      // different activity fails the state check.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // The null test is repeated inside the lock so that two threads racing past the first
         // test still build only one manager. The field is volatile, so the unlocked read sees a
         // fully published object.
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public void injectIfNeeded() {
      // The flag is set before the injection call, so a second onAttach does not inject again.
      if (!this.injected) {
         this.injected = true;
         ((FaqFragmentInjector)this.generatedComponent()).injectFragment((FaqFragment)this);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      boolean hasContext;
      // Returns null only when the fragment is detached and the guard flag is false; otherwise it
      // returns the wrapper, creating it if needed.
      if (super.getContext() == null && !this.disableGetContextFix) {
         hasContext = false;
      } else {
         hasContext = true;
      }

      if (!hasContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }
}
