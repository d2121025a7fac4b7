/*
 * Lifecycle observer that acts on ON_RESUME; updateChecked is set before the throw, so on the same
 * instance every later resume returns immediately.
 */
package net.zalrenor.iapPromoter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class IapPromoter implements LifecycleObserver {
    public boolean updateChecked;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void checkForUpdateAvailability() {
        if (!updateChecked) {
            updateChecked = true;
            // The first resume always ends in a NullPointerException.
            throw null;
        }
    }
}
