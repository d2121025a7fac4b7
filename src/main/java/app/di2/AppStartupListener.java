/*
 * A stateless shared instance (INSTANCE) for places that need a Mobile Ads initialization-complete
 * listener. Its callback does not read the status it receives.
 */
package app.di2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import net.zalrenor.app.UTApplication;

public final class AppStartupListener implements OnInitializationCompleteListener {
    public static final AppStartupListener INSTANCE = new AppStartupListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int i = UTApplication.MIN_DEFAULT_FLAG;
    }
}
