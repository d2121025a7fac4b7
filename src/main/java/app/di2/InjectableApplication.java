/*
 * Base application that obtains its dependency component through Hilt's
 * ApplicationComponentManager and injects itself as a UTApplication once, before the superclass's
 * onCreate runs.
 */
package app.di2;

import com.akexorcist.localizationactivity.ui.LocalizationApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import net.zalrenor.app.UTApplication;

public abstract class InjectableApplication extends LocalizationApplication implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The manager calls this supplier to create the AppComponent, bound to this application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(InjectableApplication.this);
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public final Object e() {
        return generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before injecting, so a second onCreate call on this instance skips
        // injection; the cast requires the subclass to be UTApplication.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) e()).injectApplication((UTApplication) this);
        }
        super.onCreate();
    }
}
