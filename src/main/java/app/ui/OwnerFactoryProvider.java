/*
 * Chooses the ViewModelProvider.Factory for PostExportViewModel. It uses the shared owner's
 * default factory when the owner offers one, and otherwise falls back to the fragment's own
 * default factory, resolving the owner through the same Lazy as the store and extras providers.
 */
package app.ui;

import ads.core.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        Object owner = ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        // Covers owners that are not HasDefaultViewModelProviderFactory as well as those whose
        // default factory is null.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        String description = "(owner as? HasDefaultVie\u2026tViewModelProviderFactory";
        Intrinsics.checkNotNullExpressionValue(factory, description);
        return factory;
    }

    /**
     * In PostExportFragment, ownerLazy is the same instance given to OwnerStoreProvider, so the
     * store and the factory come from one owner.
     */
    public OwnerFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }
}
