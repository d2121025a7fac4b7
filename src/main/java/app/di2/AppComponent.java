/*
 * Creates every app-wide object lazily. Each field wraps a SwitchingProvider in DoubleCheck, so
 * nothing is built in the constructor, and the first get builds the object that all later calls
 * return. Providers pull their own dependencies through the other fields. For example, PostDao (id
 * 8) first gets DatabaseProvider (id 2) and UTRoomDatabase (id 7), and both of those get the
 * Context (id 0). The inject methods copy these shared instances into the application and the
 * receivers.
 */
package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import app.affirmations.data.AffirmationRepositoryImpl;
import app.affirmations.data.PostRepository;
import app.affirmations.data.SettingsStore;
import app.contract.AffirmationDao;
import app.contract.PostDao;
import app.contract.UserSettingsRepository;
import app.data.DatabaseProvider;
import app.notification.Notificator;

import net.zalrenor.app.UTApplication;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.presentation.receivers.BootedReceiver;
import net.zalrenor.app.presentation.receivers.ReminderReceiver;

/**
 * The application's component (Hilt's SingletonC), built once with the application context by
 * InjectableApplication's component supplier. Each provider gives one instance for the whole app;
 * the activity, fragment and view-model components read them, and it injects the application and
 * the two receivers.
 */
public final class AppComponent extends BaseServiceInjector {
    /**
     * This is a field initializer, so self is already set when the constructor body hands it to
     * each SwitchingProvider.
     */
    public final AppComponent self = this;
    public final Context applicationContext;

    public final Provider<Context> context;
    public final Provider<Navigator> helper;
    public final Provider<DatabaseProvider> preferences;
    public final Provider<FirebaseAnalytics> analytics;
    public final Provider<UserSettingsRepository> preferencesRepository;
    public final Provider<FirebaseAuth> auth;
    public final Provider<FirebaseRemoteConfig> remoteConfig;
    public final Provider<UTRoomDatabase> database;
    public final Provider<PostDao> contentRepository;
    public final Provider<AffirmationDao> localRepository;
    public final Provider<Notificator> notificator;

    public AppComponent(Context applicationContext) {
        this.applicationContext = applicationContext;
        // Each id must equal the switch case that builds that type. get casts to T unchecked, so a
        // wrong id fails only where the object is used, with a ClassCastException.
        this.context = DoubleCheck.provider(new SwitchingProvider<Context>(self, 0));
        this.helper = DoubleCheck.provider(new SwitchingProvider<Navigator>(self, 1));
        this.preferences = DoubleCheck.provider(new SwitchingProvider<DatabaseProvider>(self, 2));
        this.analytics = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(self, 3));
        this.preferencesRepository = DoubleCheck.provider(new SwitchingProvider<UserSettingsRepository>(self, 4));
        this.auth = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(self, 5));
        this.remoteConfig = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(self, 6));
        this.database = DoubleCheck.provider(new SwitchingProvider<UTRoomDatabase>(self, 7));
        this.contentRepository = DoubleCheck.provider(new SwitchingProvider<PostDao>(self, 8));
        this.localRepository = DoubleCheck.provider(new SwitchingProvider<AffirmationDao>(self, 9));
        this.notificator = DoubleCheck.provider(new SwitchingProvider<Notificator>(self, 10));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** The app's copy of the same flag set (fragmentsupport.FragmentContextGuard). */
    @Override
    public Set<Boolean> getFlags() {
        return getDisableFragmentGetContextFix();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder holding this component.
        return new ActivityComponentBuilder(self, null);
    }

    @Override
    public void injectApplication(UTApplication application) {
        // The application and both receivers receive the same SettingsStore, since
        // preferencesRepository keeps the first one it builds.
        application.userRepository = preferencesRepository.get();
    }

    @Override
    public void inject(BootedReceiver receiver) {
        receiver.userRepository = preferencesRepository.get();
    }

    @Override
    public void inject(ReminderReceiver receiver) {
        // ReminderReceiver also gets the one shared Notificator.
        receiver.notificator = notificator.get();
        receiver.userRepository = preferencesRepository.get();
    }

    /** Builds the instance of its id; DoubleCheck keeps the first one. */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int providerId;

        public SwitchingProvider(AppComponent appComponent, int providerId) {
            this.appComponent = appComponent;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            switch (providerId) {
                case 0: // Context
                    // Returns the stored application context itself; no new object is created.
                    return (T) appComponent.applicationContext;
                case 1: // Navigator
                    return (T) new Navigator();
                case 2: // DatabaseProvider
                    return (T) new DatabaseProvider(appComponent.context.get());
                case 3: // FirebaseAnalytics
                    return (T) FirebaseAnalytics.getInstance(appComponent.context.get());
                case 4: // UserSettingsRepository
                    // Built on the cached DatabaseProvider, so settings and both repositories (ids
                    // 8 and 9) share one SharedPreferences wrapper.
                    return (T) new SettingsStore(appComponent.preferences.get());
                case 5: // FirebaseAuth
                    // These two take no context and return the default Firebase app's instance.
                    return (T) FirebaseAuth.getInstance();
                case 6: // FirebaseRemoteConfig
                    return (T) FirebaseRemoteConfig.getInstance();
                case 7: // UTRoomDatabase
                    return (T) UTRoomDatabase.build(appComponent.context.get());
                case 8: // PostDao
                    // Ids 8 and 9 also share one UTRoomDatabase through the cached database
                    // provider.
                    return (T) new PostRepository(appComponent.preferences.get(), appComponent.database.get());
                case 9: // AffirmationDao
                    return (T) new AffirmationRepositoryImpl(appComponent.preferences.get(), appComponent.database.get());
                case 10: // Notificator
                    return (T) new Notificator(appComponent.context.get());
                default:
                    // Reached only for an id outside 0 to 10; the error carries that id.
                    throw new AssertionError(providerId);
            }
        }
    }
}
