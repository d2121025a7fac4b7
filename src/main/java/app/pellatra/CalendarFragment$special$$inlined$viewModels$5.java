/*
 * Picks the factory for the fragment-scoped view model from the lazily resolved owner. The owner's
 * default factory is used when the owner implements HasDefaultViewModelProviderFactory and returns
 * a non-null factory. In every other case the held fragment's own default factory is used.
 */
package app.pellatra;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment$special$$inlined$viewModels$5 extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultsOwner = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // The assignment inside the condition runs only when defaultsOwner is non-null. The
        // fragment fallback therefore covers both an owner without the interface and a null
        // factory.
        if (defaultsOwner == null || (defaultViewModelProviderFactory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }

    public CalendarFragment$special$$inlined$viewModels$5(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
}
