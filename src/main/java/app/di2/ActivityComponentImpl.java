package app.di2;

import android.app.Activity;

/**
 * Built per activity from the app and retained components; activity starts null until assigned.
 */
public final class ActivityComponentImpl implements ce.a_2 {

    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public Activity activity;

    /**
     * The third argument is accepted but not kept.
     */
    public ActivityComponentImpl(AppComponent app, ActivityRetainedComponentImpl retainedComponent, androidx.lifecycle.z_2 z) {
        this.singletonC = app;
        this.activityRetainedC = retainedComponent;
    }
}
