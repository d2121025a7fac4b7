package com.akexorcist.localizationactivity.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Stand-in for akexorcist's LocalizationApplication (the library is not served): the application
 * base that names the app's default language; the application's resources follow the language
 * chosen in LocalizationActivity, or else that default.
 */
public abstract class LocalizationApplication extends Application {
    private static final String PREFERENCES = "localization";
    private static final String KEY_LANGUAGE = "language";

    public abstract Locale getDefaultLanguage(Context context);

    @Override
    protected void attachBaseContext(Context base) {
        String tag = base.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        Locale locale = tag == null ? getDefaultLanguage(base) : Locale.forLanguageTag(tag);
        if (tag != null) {
            Locale.setDefault(locale);
        }
        Configuration configuration = base.getResources().getConfiguration();
        if (locale.equals(configuration.getLocales().get(0))) {
            super.attachBaseContext(base);
            return;
        }
        Configuration localized = new Configuration(configuration);
        localized.setLocale(locale);
        super.attachBaseContext(base.createConfigurationContext(localized));
    }
}
