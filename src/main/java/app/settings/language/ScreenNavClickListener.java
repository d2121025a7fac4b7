/*
 * Opens one of two screens on click, chosen by the branch number given at construction. Branch 0,
 * from settings, opens the FAQ screen. Any other branch, from home, opens the CalendarFragment
 * screen that the log names search-by-date. Each branch reads the navigator from its host's view
 * model, resolves the activity behind it, and adds the new fragment to the main container with a
 * back-stack entry.
 */
package app.settings.language;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import ads.core.NullChecks;

import app.di2.Navigator;
import app.faq.FaqFragment;
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;
import app.pellatra.CalendarFragment;

import net.zalrenor.undertrees.R;

public final class ScreenNavClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. The host passed to the constructor must be of the type that
     * case casts to, or a ClassCastException is thrown.
     */
    public final int branch;
    public final Object host;

    public ScreenNavClickListener(BaseDialogFragment baseDialogFragment, int i) {
        this.branch = i;
        this.host = baseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity;
        switch (this.branch) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.host;
                int i = SettingsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(settingsFragment, "this$0");
                Navigator navigator = settingsFragment.getSettingsViewModel().navigator;
                // Throws NullPointerException if the view model has no navigator.
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showFAQScreen");
                // When the navigator's activity reference is empty, nothing happens.
                fragmentActivity = (AppCompatActivity) navigator.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager, "activity.supportFragmentManager");
                    FaqFragment faqFragment = new FaqFragment();
                    String simpleName = FaqFragment.class.getSimpleName();
                    // add rather than replace keeps settings beneath. The back-stack entry named
                    // after the class lets Back dismiss the FAQ screen.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, faqFragment, FaqFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
                }
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) this.host;
                int i2 = HomeFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(homeFragment, "this$0");
                Navigator navigator2 = homeFragment.getHomeViewModel().navigator;
                Objects.requireNonNull(navigator2);
                Log.e("Navigator", "showSearchPostByDateScreen");
                // Branch 0's rule applies here too: without a live activity, the calendar screen
                // is not opened.
                fragmentActivity = (AppCompatActivity) navigator2.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager3 = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager3, "activity.supportFragmentManager");
                    CalendarFragment calendarFragment = new CalendarFragment();
                    String simpleName2 = CalendarFragment.class.getSimpleName();
                    // The calendar screen stacks on top of home and is popped by Back through its
                    // class-named back-stack entry.
                    supportFragmentManager3.beginTransaction().add(R.id.mainContainer, calendarFragment, CalendarFragment.class.getSimpleName()).addToBackStack(simpleName2).commit();
                }
                break;
        }
    }
}
