/*
 * Chooses the view model factory for a lazily resolved owner. It uses the owner's own default
 * factory when the owner offers one, and the fragment's default factory otherwise.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Lazy owner;

   public OwnerFactoryProvider(Fragment fragment, Lazy owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // This is the same owner lazy that the store and extras providers read, so factory and store
      // come from one owner.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory ownerFactory;
      if (factoryOwner != null) {
         ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
      } else {
         ownerFactory = null;
      }

      // Prefer the owner's default factory, otherwise use the fragment's.
      ViewModelProvider.Factory factory = ownerFactory;
      if (ownerFactory == null) {
         // Used only when the owner lacks HasDefaultViewModelProviderFactory or returns null. For
         // AdFreeFragment the owner is the fragment itself, so the first branch supplies
         // HiltBaseFragment's wrapped factory.
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
