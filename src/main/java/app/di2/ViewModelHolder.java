/*
 * Hilt's view-model component builder. The two setters store a SavedStateHandle and a
 * ViewModelLifecycle, and build() creates a ViewModelComponent from them plus the app and retained
 * components. Both fields stay null until set, later setter calls overwrite earlier ones, and
 * build() uses whatever values are current.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelHolder implements ViewModelComponentBuilder {
    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public SavedStateHandle savedStateHandle;
    /**
     * Holds the ViewModelLifecycle passed to viewModelLifecycle(...), despite the field name.
     */
    public ViewModelLifecycle viewModelCache;

    public ViewModelHolder(AppComponent app, ActivityRetainedComponentImpl retainedComponent, androidx.lifecycle.z_2 z){
        this.singletonC = app;
        this.activityRetainedC = retainedComponent;
    }

    @Override
    public ViewModelHolder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelHolder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelCache = viewModelLifecycle;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Passes the current handle and lifecycle unchecked, so a build() before both setters have
        // run gives the component nulls.
        return new ViewModelComponent(singletonC, activityRetainedC, savedStateHandle, viewModelCache, null);
    }
}
