/*
 * Yields the creation extras for the fragment-scoped view model from the lazily resolved owner.
 * When the owner implements HasDefaultViewModelProviderFactory, its default extras are used. If
 * the owner lacks that interface, or its extras are null, CreationExtras.Empty is returned, so the
 * caller never receives null.
 */
package app.pellatra;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment$special$$inlined$viewModels$4 extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public CalendarFragment$special$$inlined$viewModels$4(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
