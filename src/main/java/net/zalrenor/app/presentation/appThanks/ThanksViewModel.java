/*
 * Holds a Navigator and offers openUrl. openUrl runs the parameter check on the URL and hands it
 * unchanged to navigator.openUrl. No other state is kept.
 */
package net.zalrenor.app.presentation.appThanks;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class ThanksViewModel extends StatusViewModel {
    public final Navigator navigator;

    public ThanksViewModel(Navigator navigator) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    public final void openUrl(String url) {
        ParameterChecks.checkNotNullParameter(url, "url");
        navigator.openUrl(url);
    }
}
