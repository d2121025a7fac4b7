/*
 * Yields creation extras for a view model whose owner comes from a lazy. It returns the owner's
 * default extras when the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package app.ui.handlers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasProvider extends Lambda implements Function0 {
   public final Lazy owner;

   public OwnerExtrasProvider(Function0 extrasProducer, Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final CreationExtras invoke() {
      // Reading the lazy here resolves the owner if nothing has resolved it yet.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      // An owner without a default factory, such as a plain ViewModelStoreOwner, goes straight to
      // the empty extras.
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
      } else {
         factoryOwner = null;
      }

      CreationExtras ownerExtras;
      if (factoryOwner != null) {
         ownerExtras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         ownerExtras = null;
      }

      // Fall back to empty extras when the owner offers none.
      CreationExtras extras = ownerExtras;
      if (ownerExtras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
