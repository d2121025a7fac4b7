package net.zalrenor.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;
import java.util.Collections;

import ads.AdStatusListener;
import app.callback.CallbackDispatcher;
import app.contract.UserSettingsRepository;
import app.data.DatabaseProvider;
import app.di2.ActivityComponentImpl2;
import app.di2.ComponentInjector;
import app.di2.CopyFilesToMedia;
import app.di2.DialogClickListener;
import app.di2.DualLiveDataCallbackAdapter;
import app.di2.NativeAdErrorListener;
import app.di2.PasscodePrompt;
import app.di2.Refreshable;
import app.di2.SignInResultHandler;
import app.di2.StatusBarColorListener;
import app.di2.LoadTagsContinuation;
import app.di2.ThemeLoader;
import app.dialog.ProcessingDialog;
import app.glide.BaseDialogFragment;
import app.rating.RatingCallback;
import app.home.HomeFragment;
import app.splash.SplashFragment;
import app.ui.backup.RemoteConfigCallback;
import app.ui.listeners.ViewClickListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import coroutines.FlowHelper;
import lifecycle.DateConverter;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.receivers.ReminderReceiver;
import net.zalrenor.appRater.AppRater;
import net.zalrenor.appUpdater.AppUpdater;
import net.zalrenor.undertrees.R;
import standin.SignInStandIn;

/**
 * The one activity: hosts every screen in mainContainer (the splash first, then home), locks the
 * app with the passcode after the auto-lock time away, asks before leaving from home, and holds
 * what the screens reach through it (main view model, settings, loading dialog, theme).
 */
public class MainActivity extends ActivityComponentImpl2 implements ComponentInjector, Refreshable, RatingCallback {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_INDEX = 0;
    /** The action of the reminder notification's intent: open the editor on home. */
    public static final String ACTION_WRITE = "net.zalrenor.action.WRITE";
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-0000000000000000/0000000002";
    private static final String NATIVE_UNIT = "ca-app-pub-0000000000000000/0000000003";

    public FirebaseAuth firebaseAuth;
    public FirebaseRemoteConfig remoteConfig;
    public long lastPauseTime;
    public ProcessingDialog exitDialog;
    public AlertDialog alertDialog;
    public ThemeConfig themeConfig = ThemeConfig.Companion.defaultConfig();
    public Boolean isWriteActions = false;
    public AppRater appRater;
    public AppUpdater appUpdater;
    private boolean freshStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        freshStart = savedInstanceState == null;
        isWriteActions = ACTION_WRITE.equals(getIntent().getAction());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isWriteActions = ACTION_WRITE.equals(intent.getAction());
        // Home is already shown (CLEAR_TOP brought this activity back): open the editor from here.
        if (isWriteActions && getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof HomeFragment) {
            isWriteActions = false;
            getNavigator().openNewPost(null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initDependencies() {
        EventBus.getDefault().register(this);
        String currentVersion = currentVersion();
        // Until a fetch gives another, the latest version is the running one.
        remoteConfig.setDefaultsAsync(Collections.singletonMap("version", currentVersion));
        Task fetch = remoteConfig.fetchAndActivate();
        fetch.addOnCompleteListener(this, new RemoteConfigCallback(this, 0));
        fetch.addOnCompleteListener(this, new CallbackDispatcher(this));
        appUpdater = new AppUpdater(this, getString(R.string.app_name), getPackageName(),
                getPreferenceHelper().getPreferences().getString("latestVersion", currentVersion), currentVersion,
                null, null, null, null, false, 0);
        getLifecycle().addObserver(appUpdater);
        appRater = new AppRater(this, getString(R.string.app_name), null, getPackageName(), null, null, null, null, true, null);
        getLifecycle().addObserver(appRater);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().addOnBackStackChangedListener(new StatusBarColorListener(this));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack(this);
            }
        });
        if (freshStart) {
            SplashFragment splash = new SplashFragment();
            String tag = SplashFragment.class.getSimpleName();
            getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, splash, tag).addToBackStack(tag).commit();
        }
    }

    @Override
    public void initData() {
        getMainViewModel().themeConfig.observe(this, config -> themeConfig = config);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CopyFilesToMedia(this, null));
        // The daily reminder's alarm, as the setting says (on by default).
        rescheduleReminder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // lastPauseTime is 0 until the app has been left, and again once unlocked.
        // The auto-lock time is shown in seconds (5s to 30s).
        long lockAfter = getSettings().getLockTimeout() * 1_000L;
        // An unlock screen removed while its back-stack entry stays (a passcode change) is still found by tag.
        Fragment unlock = getSupportFragmentManager().findFragmentByTag("unlock");
        if (lastPauseTime != 0L && System.currentTimeMillis() - lastPauseTime >= lockAfter
                && (unlock == null || !unlock.isAdded())) {
            new Handler(Looper.getMainLooper()).post(new PasscodePrompt(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A theme chosen or built, or the light/gray mode switched: every screen takes the current theme
     * again, read through the theme use case (the gray theme while gray mode is on).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChanged(ThemeConfig config) {
        FlowHelper.launch(DateConverter.getViewModelScope(getMainViewModel()), null, 0, new ThemeLoader(getMainViewModel(), null), 3, null);
    }

    /** A tag added, renamed or deleted (tag manager, editor): every screen's tag list is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagsChanged(Tag tag) {
        FlowHelper.launch(DateConverter.getViewModelScope(getMainViewModel()), null, 0, new LoadTagsContinuation(getMainViewModel(), null), 3, null);
    }

    /**
     * Back: a screen whose isBackAllowed() is true takes it itself (the editor saves, then closes);
     * on home it asks before leaving; on the last screen it leaves; otherwise the screens' own
     * handling and the back stack take it.
     */
    private void onBack(OnBackPressedCallback callback) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        if (current instanceof BaseDialogFragment && ((BaseDialogFragment) current).isBackAllowed()) {
            return;
        }
        if (current instanceof HomeFragment) {
            showExitDialog();
        } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            callback.setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
            callback.setEnabled(true);
        }
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ProcessingDialog(this, new DialogClickListener(this, 0), new ViewClickListener(this, 1));
        }
        new AdLoader.Builder(this, NATIVE_UNIT).withAdListener(new NativeAdErrorListener()).build()
                .loadAd(new AdRequest.Builder().build());
        exitDialog.show();
    }

    /** After a new post is saved: the rating prompt (unless the user has rated or sent feedback). */
    @Override
    public void onAction() {
        appRater.askIfUseful();
    }

    /** Shows an interstitial if one loads, then tells the listener; with no ad it tells it at once. */
    @Override
    public void inject(AdStatusListener listener) {
        InterstitialAd.load(this, INTERSTITIAL_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onAdsClosed("closed");
                    }
                });
                ad.show(MainActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdsClosed(error.getMessage());
            }
        });
    }

    /** Google sign-in (the Drive backup's account), through the sign-in stand-in. */
    @Override
    public void refresh() {
        GoogleSignInAccount account = SignInStandIn.signIn(this, "journal.user@example.com", "Journal user");
        Tasks.forResult(account).addOnSuccessListener(this, new DualLiveDataCallbackAdapter(new SignInResultHandler(this), 0));
    }

    public MainViewModel getMainViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    public UserSettingsRepository getSettings() {
        return getUserRepository();
    }

    public UserSettingsRepository settings() {
        return getUserRepository();
    }

    public FirebaseAnalytics analytics() {
        return getFirebaseAnalytics();
    }

    public DatabaseProvider getPreferences() {
        return getPreferenceHelper();
    }

    /** Home's theme button: the theme picker. */
    public void changeTheme() {
        getNavigator().navigateTo("SysthemsFragment");
    }

    /** Home's filter button: the tag screen, which lists the posts by the tags picked there. */
    public void openFiltersDialog() {
        getNavigator().openTag(null, null);
    }

    /**
     * Sets the daily reminder alarm again for the stored time (or only cancels it when reminders are
     * off), as the boot and reminder receivers do.
     */
    public void rescheduleReminder() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 9, new Intent(this, ReminderReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        if (getSettings().isReminderEnabled()) {
            kotlin.Pair<Integer, Integer> time = getSettings().getReminderTime();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.HOUR_OF_DAY, time.getFirst());
            calendar.set(Calendar.MINUTE, time.getSecond());
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DATE, 1);
            }
            if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }

    /** The running version (major.minor.patch, as AppUpdater compares them). */
    private String currentVersion() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : "1.0.0";
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0.0";
        }
    }
}
