/*
 * Opens one of two screens on click, chosen by the branch number. Branch 0, from settings, opens
 * the ElmeRexFragment screen, which the log labels passlock settings. Any other branch, from home,
 * opens the theme selection screen. Both branches take the navigator from the host's view model,
 * look up the activity it holds, and add the new fragment to the main container with a back-stack
 * entry.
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
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;
import app.elmerex.ElmeRexFragment;
import app.theme.coroutines.ThemeSelectFragment;

import net.zalrenor.undertrees.R;

public final class SettingsNavClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. The host given to the constructor must be of the type that case
     * casts to, else a ClassCastException is thrown.
     */
    public final int branch;
    public final Object host;

    public SettingsNavClickListener(BaseDialogFragment baseDialogFragment, int i) {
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
                // Throws NullPointerException if the view model holds no navigator.
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showPasslockSettingsScreens");
                // If the activity reference has been cleared, the click does nothing.
                fragmentActivity = (AppCompatActivity) navigator.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager, "activity.supportFragmentManager");
                    ElmeRexFragment elmeRexFragment = new ElmeRexFragment();
                    String simpleName = ElmeRexFragment.class.getSimpleName();
                    // Adding rather than replacing keeps settings underneath. The class-named
                    // back-stack entry lets Back return to it.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, elmeRexFragment, ElmeRexFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
                }
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) this.host;
                int i2 = HomeFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(homeFragment, "this$0");
                Navigator navigator2 = homeFragment.getHomeViewModel().navigator;
                Objects.requireNonNull(navigator2);
                Log.e("Navigator", "showSysThemesScreen");
                // As in branch 0, navigation happens only while the activity reference still
                // resolves.
                fragmentActivity = (AppCompatActivity) navigator2.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager3 = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager3, "activity.supportFragmentManager");
                    ThemeSelectFragment themeSelectFragment = new ThemeSelectFragment();
                    String simpleName2 = ThemeSelectFragment.class.getSimpleName();
                    // The theme selection screen is stacked over home and removed by Back.
                    supportFragmentManager3.beginTransaction().add(R.id.mainContainer, themeSelectFragment, ThemeSelectFragment.class.getSimpleName()).addToBackStack(simpleName2).commit();
                }
                break;
        }
    }
}
