/*
 * Supplies creation extras for MainViewModel's ViewModelLazy. It passes the fragment and a
 * description string to ViewModelExtrasUtil.createDefaultExtras and returns that result unchanged,
 * so the work is deferred until the view model is first requested.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import app.ui.handlers.ViewModelExtrasUtil;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        String description = "requireActivity().defaultViewModelCreationExtras";
        Object extras = ViewModelExtrasUtil.createDefaultExtras(fragment, description);
        return extras;
    }

    public CreationExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
