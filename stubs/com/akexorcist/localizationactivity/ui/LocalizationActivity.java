package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Stand-in for akexorcist's LocalizationActivity (the library is not served): keeps the chosen
 * language in preferences, applies it to the activity's resources and as the default locale when
 * the activity is made, and recreates the activity when it changes.
 */
public abstract class LocalizationActivity extends AppCompatActivity {
    private static final String PREFERENCES = "localization";
    private static final String KEY_LANGUAGE = "language";

    @Override
    protected void attachBaseContext(Context base) {
        String tag = preferences(base).getString(KEY_LANGUAGE, null);
        if (tag == null) {
            super.attachBaseContext(base);
            return;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        Locale.setDefault(Locale.forLanguageTag(tag));
        configuration.setLocale(Locale.forLanguageTag(tag));
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    public Locale getCurrentLanguage() {
        String tag = preferences(this).getString(KEY_LANGUAGE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    public void setLanguage(String language) {
        Locale locale = Locale.forLanguageTag(language);
        if (locale.equals(getCurrentLanguage())) {
            return;
        }
        preferences(this).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        recreate();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
