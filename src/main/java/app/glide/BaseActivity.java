/*
 * Abstract activity base holding four dependencies in public fields, assigned from outside, whose
 * getters never return null. onCreate registers this activity with the navigator and then calls
 * the subclass hooks, and onResume registers it again.
 */
package app.glide;

import android.os.Bundle;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import ads.core.le2;

import app.contract.UserSettingsRepository;
import app.data.DatabaseProvider;
import app.di2.Navigator;

/** All Activity extends from this class. */
public abstract class BaseActivity extends LocalizationActivity {

  public DatabaseProvider preferenceHelper;
  public UserSettingsRepository userRepository;
  public Navigator navigator;
  public FirebaseAnalytics firebaseAnalytics;

  /**
   * Either returns the field or ends the call: le2.C runs first, and if it returns, throw null
   * raises a NullPointerException. The other three getters follow the same pattern.
   */
  public final DatabaseProvider getPreferenceHelper() {
    DatabaseProvider preferenceHelper = this.preferenceHelper;
    if (preferenceHelper == null) {
      le2.C("preferenceHelper");
      throw null;
    }
    return preferenceHelper;
  }

  public final UserSettingsRepository getUserRepository() {
    UserSettingsRepository userRepository = this.userRepository;
    if (userRepository == null) {
      le2.C("userRepository");
      throw null;
    }
    return userRepository;
  }
  public final Navigator getNavigator() {
    Navigator navigator = this.navigator;
    if (navigator == null) {
      le2.C("navigator");
      throw null;
    }
    return navigator;
  }
  public final FirebaseAnalytics getFirebaseAnalytics() {
    FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
    if (firebaseAnalytics == null) {
      le2.C("firebaseAnalytics");
      throw null;
    }
    return firebaseAnalytics;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The navigator is read before initDependencies runs, so it must already be assigned when
    // onCreate starts. The WeakReference lets the navigator reach the activity without keeping it
    // alive.
    getNavigator().activityReference = new WeakReference<>(BaseActivity.this);

    // Subclass hooks run in a fixed order: initDependencies, then initViews, then initData.
    initDependencies();
    initViews();
    initData();
  }

  public abstract void initViews();

  public abstract void initDependencies();

  public abstract void initData();

  @Override
  public void onResume() {
    super.onResume();
    // Replaced on each resume, so after coming back from another activity the navigator targets
    // this one again.
    getNavigator().activityReference = new WeakReference<>(BaseActivity.this);
  }
}
