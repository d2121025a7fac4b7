/*
 * Hilt's fragment-scope builder. fragment(...) stores the Fragment and returns the same builder,
 * then build() creates a FragmentInjectorImpl holding the same app, retained and activity
 * components. Fragment injection and view-model factories therefore resolve against the parent
 * activity's graph. The fragment field stays null until set, and repeated builds reuse the last
 * value.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentImpl implements FragmentComponentBuilder {
    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public final ActivityInjectorImpl activityInjector;
    public Fragment fragment;

    public FragmentComponentImpl(AppComponent app, ActivityRetainedComponentImpl retainedComponent, ActivityInjectorImpl injectorImpl, androidx.lifecycle.z_2 z){
        this.singletonC = app;
        this.activityRetainedC = retainedComponent;
        this.activityInjector = injectorImpl;
    }

    @Override
    public FragmentComponentImpl fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentInjectorImpl(singletonC, activityRetainedC, activityInjector, fragment);
    }
}
