/*
 * Opens the affirmation manager screen when a view on the settings screen is clicked. The click
 * reads the navigator from the settings view model, resolves the activity that navigator holds,
 * and pushes a new AffirmationManagerFragment onto that activity's fragment stack.
 */
package app.settings.language;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import ads.core.NullChecks;

import app.affirmation.ui.AffirmationManagerFragment;
import app.di2.Navigator;

import net.zalrenor.undertrees.R;

public final class AffirmationNavClickListener implements View.OnClickListener {
    /**
     * Host fragment whose view model supplies the navigator. It is set once by the constructor and
     * read on every click.
     */
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        NullChecks.checkParameterNotNull(settingsFragment, "this$0");
        Navigator navigator = settingsFragment.getSettingsViewModel().navigator;
        Objects.requireNonNull(navigator);
        Log.e("Navigator", "showAffirmationManagerScreen");
        // The navigator's activity reference can be empty. In that case the click does nothing and
        // no transaction is started.
        FragmentActivity fragmentActivity = (AppCompatActivity) navigator.activityReference.get();
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            NullChecks.checkValueNotNull(supportFragmentManager, "activity.supportFragmentManager");
            AffirmationManagerFragment affirmationManagerFragment = new AffirmationManagerFragment();
            String simpleName = AffirmationManagerFragment.class.getSimpleName();
            // add keeps the settings screen underneath instead of replacing it. The back-stack
            // entry named after the class's simple name lets Back pop the new screen off again.
            supportFragmentManager.beginTransaction().add(R.id.mainContainer, affirmationManagerFragment, AffirmationManagerFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
        }
    }

    public AffirmationNavClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
