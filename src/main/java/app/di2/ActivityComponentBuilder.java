/*
 * Starts the activity-retained Hilt scope. It keeps the app-wide component, and each build() call
 * returns a new ActivityRetainedComponentImpl tied to that component.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ActivityComponentBuilder implements ActivityRetainedComponentBuilder {

    public final AppComponent singletonC;

    public ActivityComponentBuilder(AppComponent app, androidx.lifecycle.z_2 z){
        this.singletonC = app;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(singletonC, null);
    }
}
