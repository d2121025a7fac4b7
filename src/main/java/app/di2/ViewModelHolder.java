package app.di2;

import androidx.lifecycle.q0_2;

import retained.ViewModelCache;

public final class ViewModelHolder implements ce.d_2 {
    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public q0_2 savedStateHandle;
    public ViewModelCache viewModelCache;

    /**
     * savedStateHandle and viewModelCache start null; the third argument is not kept.
     */
    public ViewModelHolder(AppComponent app, ActivityRetainedComponentImpl retainedComponent, androidx.lifecycle.z_2 z){
        this.singletonC = app;
        this.activityRetainedC = retainedComponent;
    }

}
