/*
 * Supplies CreationExtras for PostExportViewModel from the owner held in the Lazy that is shared
 * with OwnerStoreProvider and OwnerFactoryProvider, so all three work from the same owner.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        Object owner = ownerLazy.getValue();
        // Owners that do not implement HasDefaultViewModelProviderFactory contribute no extras.
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        // Falls back to CreationExtras.Empty when there is no defaults owner or it returns null,
        // so ViewModelLazy never receives null here.
        if (extras == null) {
            CreationExtras.Empty empty = CreationExtras.Empty.INSTANCE;
            extras = empty;
        }

        return extras;
    }

    public OwnerCreationExtrasProvider(Function0 producer, Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
