/*
 * Hilt's activity-scope builder. activity(...) stores the Activity and returns the same builder,
 * then build() creates an ActivityInjectorImpl with the shared app and retained components. Call
 * activity(...) before build(); the field stays null until set, and later builds reuse the last
 * value.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentImpl implements ActivityComponentBuilder {

    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public Activity activity;

    public ActivityComponentImpl(AppComponent app, ActivityRetainedComponentImpl retainedComponent, androidx.lifecycle.z_2 z) {
        this.singletonC = app;
        this.activityRetainedC = retainedComponent;
    }

    @Override
    public ActivityComponentImpl activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityInjectorImpl(singletonC, activityRetainedC, activity);
    }
}
