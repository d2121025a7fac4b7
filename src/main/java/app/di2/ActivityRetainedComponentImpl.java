/*
 * Activity-retained Hilt component. It owns one retained-lifecycle object and creates activity
 * component builders. The lifecycle provider is memoized, so repeated getActivityRetainedLifecycle
 * calls on one instance return the same RetainedLifecycleImpl. activityComponentBuilder, by
 * contrast, returns a new builder on every call.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends BaseActivityInjectorBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent singletonC;
    public Provider<ActivityRetainedLifecycle> modelProvider;

    public ActivityRetainedComponentImpl(AppComponent app, androidx.lifecycle.z_2 z){
        this.singletonC = app;
        // ModelFactory.get builds a new RetainedLifecycleImpl each time it is called. The
        // DoubleCheck wrapper below is what limits it to a single instance per component.
        pf.a_2 provider = new ModelFactory<>(app, self, 0);
        // Wraps the factory in DoubleCheck unless it already is one, so it is never wrapped twice.
        this.modelProvider = DoubleCheck.provider(provider);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return modelProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentImpl(singletonC, self, null);
    }


    public static final class ModelFactory<T> implements pf.a_2<T> {

        public ModelFactory(AppComponent app, ActivityRetainedComponentImpl model, int i){

        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Unchecked cast. In the code shown, T is used only as ActivityRetainedLifecycle,
            // which RetainedLifecycleImpl implements; any other T would fail with
            // ClassCastException at the caller.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
