/*
 * Checks that a Navigator was given and keeps it in a public field. It adds nothing else to
 * StatusViewModel.
 */
package net.zalrenor.app.presentation.appBackup.local;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class LocalBackupViewModel extends StatusViewModel {
    public final Navigator navigator;

    public LocalBackupViewModel(Navigator navigator) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }
}
