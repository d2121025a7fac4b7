/*
 * Supplies MainViewModel's factory by passing the fragment and a description string to
 * ViewModelFactoryUtil.createDefaultFactory and returning whatever it produces. The lookup happens
 * only when ViewModelLazy first needs the factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import app.ui.handlers.ViewModelFactoryUtil;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        String description = "requireActivity().defaultViewModelProviderFactory";
        Object factory = ViewModelFactoryUtil.createDefaultFactory(fragment, description);
        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
