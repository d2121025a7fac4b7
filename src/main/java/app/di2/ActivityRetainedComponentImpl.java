package app.di2;

import factories.RetainedComponentImpl;

import retained.RetainedComponent;

public final class ActivityRetainedComponentImpl extends BaseActivityInjectorBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent singletonC;
    public pf.a_2<RetainedComponent> modelProvider;

    public ActivityRetainedComponentImpl(AppComponent app, androidx.lifecycle.z_2 z){
        this.singletonC = app;
        // ModelFactory ignores its arguments and returns a new RetainedComponentImpl on every
        // get().
        pf.a_2 provider = new ModelFactory<>(app, self, 0);
        // Read only so that he.a_2 is initialized.
        Object uninitialized = he.a_2.c;
        // Wraps the factory in he.a_2 unless it already is one, so it is never wrapped twice.
        this.modelProvider = !(provider instanceof he.a_2) ? new he.a_2<>(provider) : provider;
    }

    @Override
    public RetainedComponent b() {
        // The cast fails only if the provider yields something other than a RetainedComponent.
        return (RetainedComponent) modelProvider.get();
    }

    @Override
    public ce.a_2 a() {
        // Returns a new activity component on every call, each sharing this retained component.
        return new ActivityComponentImpl(singletonC, self, null);
    }


    public static final class ModelFactory<T> implements pf.a_2<T> {

        public ModelFactory(AppComponent app, ActivityRetainedComponentImpl model, int i){

        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new RetainedComponentImpl();
        }
    }
}
