package app.di2;

import androidx.fragment.app.Fragment;

public final class FragmentComponentImpl implements ce.c_2 {
    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public final ActivityInjectorImpl activityInjector;
    public Fragment fragment;

    /**
     * Keeps the app component, the retained component and the activity injector. The last argument
     * is dropped, and fragment starts null.
     */
    public FragmentComponentImpl(AppComponent app, ActivityRetainedComponentImpl retainedComponent, ActivityInjectorImpl injectorImpl, androidx.lifecycle.z_2 z){
        this.singletonC = app;
        this.activityRetainedC = retainedComponent;
        this.activityInjector = injectorImpl;
    }

}
