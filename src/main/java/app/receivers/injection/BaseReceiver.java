package app.receivers.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Base class for the app's broadcast receivers.
public abstract class BaseReceiver extends BroadcastReceiver {

    /**
     * Both injecting receivers call this after injecting, so anything added here runs on every
     * broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing to do here; subclasses handle the broadcast.
    }
}
