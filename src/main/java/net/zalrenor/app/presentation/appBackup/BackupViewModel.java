/*
 * Checks that a Navigator was given and keeps it in a public field. It adds no state or behaviour
 * beyond StatusViewModel.
 */
package net.zalrenor.app.presentation.appBackup;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class BackupViewModel extends StatusViewModel {
    public final Navigator navigator;

    public BackupViewModel(Navigator navigator) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }
}
