package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads (not served): initializes the SDK stand-in off the calling thread. */
public class BackgroundInitTask implements Runnable {
    private final AdsInitializer initializer;
    private final Context context;

    public BackgroundInitTask(AdsInitializer initializer, Context context, OnInitializationCompleteListener listener) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeSdk(context);
    }
}
