/*
 * Injects a BootedReceiver's dependencies through the Hilt receiver component the first time
 * onReceive runs, then hands the broadcast to BaseReceiver.
 */
package app.receivers.injection;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import net.zalrenor.app.presentation.receivers.BootedReceiver;

public abstract class InjectingBootedReceiver extends BaseReceiver {
    /**
     * Marked volatile so the unlocked first check sees a true value written by another thread
     * under the lock.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {  // 首次收到广播时注入依赖（双重检查加锁）
            synchronized (lock) {
                if (!injected) {
                    // The component must implement BootedReceiverInjector, and this instance must
                    // be a BootedReceiver, or these casts throw.
                    BootedReceiverInjector injector = (BootedReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.inject((BootedReceiver) this);
                    // This is set only after inject returns, so if injection throws, the next
                    // broadcast tries again.
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
