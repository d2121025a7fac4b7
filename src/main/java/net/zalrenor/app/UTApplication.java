/*
 * Starts the app process: it picks a default locale, installs MultiDex only below API 21, begins
 * ads SDK initialization, and then applies the user's light or dark preference. onCreate stops
 * early in a process whose name ends in ":phoenix", before super.onCreate runs. Ads initialization
 * is claimed under the initializer's lock, so only the first caller does the work; the others are
 * queued as listeners or told the current status at once. The work then runs on a background
 * executor, a secondary executor or the calling thread, depending on flags. userRepository must be
 * non-null by the time the color-scheme check runs.
 */
package net.zalrenor.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.os.RemoteException;
import android.support.v4.media.b_2;
import android.util.Log;

import com.jakewharton.processphoenix.ProcessPhoenix;

import adsclient.AdsInitializer;
import adsclient.AdsSingletons;
import adsclient.BackgroundInitTask;
import adsclient.InitListenerAdapter;
import adsclient.SecondaryInitTask;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import androidx.multidex.MultiDex;

import adsinternal.AdapterCreator;
import adsinternal.AdsConfigFlags;
import adsinternal.AdsExecutors;
import adsinternal.AdsLog;
import adsinternal.InitFlags;
import ads.core.le2;

import app.di2.AppStartupListener;
import app.di2.InjectableApplication;
import androidx.appcompat.app.AppCompatDelegate;
import app.contract.UserSettingsRepository;

public final class UTApplication extends InjectableApplication {
    /**
     * Uses the first configured locale, taken from the LocaleList on API 24+ and from
     * Configuration.locale on older versions, and falls back to English when none is found. For
     * example, a list of [fr_FR, en_US] gives fr_FR, and an empty list gives English.
     */
    @Override
    public Locale getDefaultLanguage(Context base) {
        Locale locale;
        le2.m(base, "base");
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = base.getResources().getConfiguration().getLocales();
            le2.l(localeList, "base.resources.configuration.locales");
            if (localeList.isEmpty()) {
                locale = null;
            } else {
                // DEFAULT_FLAG is 0, so this picks the highest-priority locale.
                locale = localeList.get(DEFAULT_FLAG);
            }
        } else {
            Configuration configuration = base.getResources().getConfiguration();
            locale = configuration.locale;
        }
        if (locale == null) {
            locale = Locale.ENGLISH;
            le2.l(locale, "ENGLISH");
        }
        return locale;
    }

    public UserSettingsRepository userRepository;

    /**
     * Zero; used both as the locale list index and as the color-scheme value that selects light
     * mode.
     */
    public static final int DEFAULT_FLAG = 0;

    /** Read by AppStartupListener when the ads are started. */
    public static final int MIN_DEFAULT_FLAG = 0;

    /**
     * super runs first so the base context is attached before getApplicationInfo is called. Only
     * pre-21 devices take the install path; newer runtimes load multiple dex files natively.
     */
    @Override
    public void attachBaseContext(Context base) {
        le2.m(base, "base");
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        String message;
        if (Build.VERSION.SDK_INT >= 21) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returning here skips the final log line, and MultiDex is left uninstalled on
                    // a test context.
                    return;
                }
                MultiDex.install(this);
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any failure becomes a RuntimeException that carries only the message text, e.g.
                // "MultiDex installation failed (boom).", not the original exception.
                throw new RuntimeException(b_2.b("MultiDex installation failed (").append(e.getMessage()).append(").")
                        .toString());
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public void onCreate() {
        // Skip app setup inside the process used to restart the app
        int myPid = android.os.Process.myPid();
        // "activity" is the value of Context.ACTIVITY_SERVICE. The process list may be null, which
        // counts as "not the phoenix process".
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService("activity"))
                .getRunningAppProcesses();
        boolean isPhoenixProcess = false;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // Only the entry with this process's own PID is checked, so other processes of the
                // app with that suffix don't matter.
                if (info.pid == myPid && info.processName.endsWith(":phoenix")) {
                    isPhoenixProcess = true;
                    break;
                }
            }
        }
        // Returning before super.onCreate keeps injection, ads and theme setup out of the restart
        // process.
        if (isPhoenixProcess) return;
        super.onCreate();

        AppStartupListener listener = AppStartupListener.INSTANCE;
        AdsInitializer initializer = AdsInitializer.getInstance();
        boolean shouldInitialize = false;
        // Three cases under the lock: initialization in progress queues the listener;
        // initialization done notifies it at once with the current status; otherwise the caller
        // marks it in progress, queues the listener and claims the work.
        synchronized (initializer.lock) {
            if (initializer.initializing) {
                initializer.listeners.add(listener);
            } else if (initializer.initialized) {
                listener.onInitializationComplete(initializer.getStatus());
            } else {
                // Setting this while still holding the lock stops a concurrent caller from also
                // claiming the work.
                initializer.initializing = true;
                initializer.listeners.add(listener);
                shouldInitialize = true;
            }
        }
        if (shouldInitialize) {
            synchronized (initializer.settingManagerLock) {
                try {
                    initializer.ensureSettingManager(this);
                    initializer.settingManager.setInitializationListener(new InitListenerAdapter(initializer));
                    initializer.settingManager.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(initializer.requestConfiguration);
                    Objects.requireNonNull(initializer.requestConfiguration);
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsConfigFlags.initialize(this);
                // Both branches also need the shared flag read through flagReader. The background
                // path takes priority, the secondary executor comes next, and otherwise
                // initializeSdk runs synchronously on this thread.
                if ((Boolean) InitFlags.backgroundInit.get()
                        && (Boolean) AdsSingletons.instance.flagReader.read(AdsConfigFlags.backgroundInitFlag)) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.background.execute(new BackgroundInitTask(initializer, this, listener));
                } else if ((Boolean) InitFlags.secondaryInit.get()
                        && (Boolean) AdsSingletons.instance.flagReader.read(AdsConfigFlags.backgroundInitFlag)) {
                    AdsExecutors.secondary.execute(new SecondaryInitTask(initializer, this, listener));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    initializer.initializeSdk(this);
                }
            }
        }

        // userRepository is read only after the ads are started. If it is still null,
        // le2.C is called, and throw null raises NullPointerException if that returns.
        if (userRepository == null) {
            le2.C("userRepository");
            throw null;
        }
        // A color scheme of 0 forces light mode (MODE_NIGHT_NO = 1); any other value, e.g. 1 or
        // -1, forces dark mode (MODE_NIGHT_YES = 2).
        if (userRepository.getColorScheme() == DEFAULT_FLAG) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            AppCompatDelegate.setDefaultNightMode(2);
        }
    }
}
