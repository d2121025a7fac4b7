/*
 * Returns the hosting activity's ViewModelStore, which scopes MainViewModel to the activity.
 * requireActivity throws IllegalStateException if the fragment is not attached when ViewModelLazy
 * first resolves the store.
 */
package app.ui;


import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        String description = "requireActivity().viewModelStore";
        Object store = fragment.requireActivity().getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
