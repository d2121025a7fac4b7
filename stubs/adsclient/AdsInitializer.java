/*
 * The shared instance keeps its listeners under lock; initializeSdk flips the flags and takes a
 * copy of them under that lock, then calls each one outside it.
 */
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import adsinternal.AdapterCreator;

/**
 * Stand-in for Google Mobile Ads' initializer (the SDK is not served), under the names of the
 * application's inlined MobileAds.initialize: it starts nothing; initializeSdk marks it done and
 * tells the waiting listeners at once.
 */
public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();
    private static final InitializationStatus STATUS = new InitializationStatus() {
    };

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object requestConfiguration = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingManager settingManager;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public InitializationStatus getStatus() {
        return STATUS;
    }

    public void ensureSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public void initializeSdk(Context context) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(STATUS);
        }
    }

    /** The SDK's settings service: keeps what it is given. */
    public static final class SettingManager {
        public InitListenerAdapter initializationListener;
        public AdapterCreator adapterCreator;

        public void setInitializationListener(InitListenerAdapter listener) throws RemoteException {
            initializationListener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
