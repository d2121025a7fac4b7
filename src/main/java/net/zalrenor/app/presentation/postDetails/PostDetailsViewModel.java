/*
 * Null-checks its Context and Navigator but stores neither, so it keeps no state beyond what
 * StatusViewModel holds.
 */
package net.zalrenor.app.presentation.postDetails;

import android.content.Context;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class PostDetailsViewModel extends StatusViewModel {
    public PostDetailsViewModel(Context context, Navigator navigator) {
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
    }
}
