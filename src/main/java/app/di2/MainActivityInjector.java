/*
 * Listener that, once a context is available, injects the main activity through the held
 * component's e() result, using its injected flag so injection runs only on the first call.
 */
package app.di2;

import android.content.Context;

import net.zalrenor.app.MainActivity;

public class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ActivityComponentImpl2 activityComponent;

    public MainActivityInjector(ActivityComponentImpl2 activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public void onContextAvailable(Context context) {
        ActivityComponentImpl2 activityComponent = this.activityComponent;
        // The held object is cast to MainActivity, so it must be that activity.
        if (!activityComponent.injected) {
            activityComponent.injected = true;
            ((ActivityAction) activityComponent.e()).handle((MainActivity)activityComponent);
        }
    }
}
