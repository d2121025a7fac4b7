/*
 * Picks the ViewModelProvider.Factory for a view model scoped to a lazily resolved owner. It uses
 * the owner's own default factory when one is offered, and otherwise the default factory of the
 * fragment given at construction.
 */
package app.elmerex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ads.core.le2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLookup extends Lambda implements Function0 {

    public final Fragment activity;
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        // Reading the lazy may create the owner here, and the store and extras producers share
        // this same lazy.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory owner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            owner = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        if (owner != null) {
            defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
        }
        // Reached when the owner lacks HasDefaultViewModelProviderFactory or returns null. In
        // ElmeRexFragment the owner is that same fragment.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        }
        le2.l(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryLookup(Fragment activity, Lazy lazy) {
        super(0);
        this.activity = activity;
        this.ownerLazy = lazy;
    }
}
