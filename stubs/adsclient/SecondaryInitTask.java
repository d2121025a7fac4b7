package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads (not served): initializes the SDK stand-in on its secondary executor. */
public final class SecondaryInitTask extends BackgroundInitTask {
    public SecondaryInitTask(AdsInitializer initializer, Context context, OnInitializationCompleteListener listener) {
        super(initializer, context, listener);
    }
}
