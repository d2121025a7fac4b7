/*
 * Checks that a Navigator was given and keeps it in a public field. It adds no state beyond
 * StatusViewModel.
 */
package net.zalrenor.app.presentation.appFaq;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class FAQViewModel extends StatusViewModel {
    public final Navigator navigator;

    public FAQViewModel(Navigator navigator) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }
}
