package app.di2;

import com.akexorcist.localizationactivity.ui.LocalizationApplication;

import net.zalrenor.app.UTApplication;

/**
 * The component manager is created once per application instance and returned by e.
 */
public abstract class InjectableApplication extends LocalizationApplication implements ge.b_2 {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    });

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected members are set by the time the parent
        // class's onCreate runs; the flag keeps it to one pass.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) e()).injectApplication((UTApplication) this);
        }
        super.onCreate();
    }
}
