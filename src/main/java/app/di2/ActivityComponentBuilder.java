package app.di2;

public final class ActivityComponentBuilder implements ce.b_2 {

    public final AppComponent singletonC;

    /**
     * Only the app component is kept; the second argument is ignored.
     */
    public ActivityComponentBuilder(AppComponent app, androidx.lifecycle.z_2 z){
        this.singletonC = app;
    }
}
